/*
 * Holds the current KoYin and a recording flag as LiveData, and builds per-character recording
 * file paths.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.spell.KoYin
import java.io.File

class PronunciationVm : ViewModel() {
    val yins = MutableLiveData<KoYin>()//当前读音的字符
    val isRecording=MutableLiveData(false)
    //录音文件名为：$拼音_recod
    fun getRecordFile(ch: String): File {
        // Uses the app's external .recod_sound folder when it exists, else one under filesDir; ch
        // "a" gives dir/a_recod.
        val dir =App.context.getExternalFilesDir(".recod_sound")?:
        File(App.context.filesDir,".recod_sound")
        return File(dir,ch+"_recod")
    }

}
