/*
 * Fills yins with the sound entries of one type, queried from the spell database inside
 * viewModelScope.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.spell.KoYin
import com.brivaza.translate_ko.repos.spell.KoYinType
import com.brivaza.translate_ko.repos.spell.SpellRepo
import kotlinx.coroutines.launch

class KoYinInnerFragmentVM : ViewModel() {
    val yins = MutableLiveData<List<KoYin>>()
    fun refresh(type: Int) {
        viewModelScope.launch {
            // Only type 1 selects YUAN; 0, 2 or any other value falls through to FU.
            yins.value = when (type) {
                1 -> SpellRepo.repo.database.soundDao()
                    .getKoYinByType(KoYinType.YUAN.value)
                else -> SpellRepo.repo.database.soundDao().getKoYinByType(KoYinType.FU.value)
            }
        }
    }
}
