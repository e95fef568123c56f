/*
 * Loads one sound entry by id from the spell database and publishes it. It also sets
 * isLongCharactor when the saved recording for that entry's character exceeds 5 bytes.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.spell.KoYin
import com.brivaza.translate_ko.repos.spell.SpellRepo
import java.io.File
import kotlinx.coroutines.launch

class KoYinDetailActivityVM : ViewModel() {
    val yin = MutableLiveData<KoYin>()
    val isLongCharactor = MutableLiveData(false)
    fun loadYin(yinId: Int) {
        viewModelScope.launch {
            var yinEntity = SpellRepo.repo.database.soundDao().getYin(yinId)
            yin.value = yinEntity
            // File.length() is 0 for a missing file, so an entry with no recording yields false.
            isLongCharactor.value =
                getRecordingFile(yinEntity.charactor).length() > 5L
        }
    }

    companion object {
        @JvmStatic
        fun getRecordingFile(ch: String): File {
            val dirs = App.instance.getExternalFilesDir(".recod_sound")
                ?: File(App.instance.filesDir, ".recod_sound")
            return File(dirs, "${ch}_recod")
        }
    }
}
