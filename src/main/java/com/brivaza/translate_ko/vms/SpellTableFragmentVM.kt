/*
 * Loads the sound entries of type YUAN and FU from SpellRepo's sound DAO into two observable item
 * lists, marks the entry at each selected index, then looks up the word for the chosen pair.
 * showYinBiao is shared state: both mediator lists observe it and copy its value onto every item.
 * refresh runs once from init, and refreshWord must run after both lists are set because it reads
 * them. Changing selectedYuanIndex or selectedFuIndex does nothing by itself; refreshWord reads
 * them only when called.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodels.YinItem
import com.brivaza.translate_ko.repos.spell.KoYinType
import com.brivaza.translate_ko.repos.spell.SpellRepo
import kotlinx.coroutines.launch

class SpellTableFragmentVM : ViewModel() {
    /** 是否显示音标 */
    val showYinBiao = MutableLiveData(true)

    val yuanItems = MediatorLiveData<List<YinItem>>()

    val fuItems = MediatorLiveData<List<YinItem>>()

    /** 选择的音节选词 */
    val selectedWord = MediatorLiveData<String>()

    /** 选择元音 */
    var selectedYuanIndex = 0

    var selectedFuIndex = 0

    init {
        // Until refresh has stored a list, the handler returns early, so the starting flag value
        // is applied by refresh itself.
        yuanItems.addSource(showYinBiao) { yes -> setYuanItemsVisible(yes) }

        fuItems.addSource(showYinBiao) { yes -> setFuItemsVisible(yes) }
        viewModelScope.launch {
            refresh()
        }
    }

    private fun setFuItemsVisible(yes: Boolean) {
        // The items are changed in place and the same list is assigned again so observers are
        // notified; nothing happens while the list is still null.
        val data = fuItems.value ?: return
        data.forEach { it.showYinBiao = yes }
        fuItems.value = data
    }

    private fun setYuanItemsVisible(yes: Boolean) {
        val data = yuanItems.value ?: return
        data.forEach { it.showYinBiao = yes }
        yuanItems.value = data
    }

    private suspend fun refresh() {
        val yuanYinList =
            SpellRepo.repo.database.soundDao().getKoYinByType(KoYinType.YUAN.value)
        // With selectedYuanIndex 0, only the first entry is marked selected; an index past the end
        // marks none. A missing flag value defaults to showing.
        val yuan =
            yuanYinList.mapIndexed { index, spellYin ->
                YinItem(
                    spellYin,
                    index == selectedYuanIndex,
                    showYinBiao.value ?: true
                )
            }


        val fuYinList = SpellRepo.repo.database.soundDao().getKoYinByType(KoYinType.FU.value)
        val fu = fuYinList.mapIndexed { index, spellYin ->
            YinItem(
                spellYin,
                index == selectedFuIndex,
                showYinBiao.value ?: true
            )
        }
        yuanItems.value = yuan
        fuItems.value = fu
        // This call comes last because refreshWord reads both lists, which are assigned just
        // above.
        refreshWord()
    }

    fun refreshWord() {
        viewModelScope.launch {
            // getOrNull gives null for an empty list or an out-of-range index, so selectedWord
            // becomes an empty string instead of throwing.
            val yuan = yuanItems.value?.getOrNull(selectedYuanIndex)?.yin?.id
            val fu = fuItems.value?.getOrNull(selectedFuIndex)?.yin?.id
            if (yuan == null || fu == null) {
                selectedWord.value = ""
            } else {
                val pins = SpellRepo.repo.database.soundDao().getPin(yuan, fu)
                selectedWord.value = pins.word
            }
        }
    }
}
