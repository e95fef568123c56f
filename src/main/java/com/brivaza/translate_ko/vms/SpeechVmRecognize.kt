/*
 * Turns a recorded audio file into a translated entry. recognize sends the file to SpeechClient
 * for the source language and keeps the recording as cached audio. It then puts a placeholder
 * entry at the front of transResults and passes it to startTrans, while cacheVoiceFile does its
 * file work on the IO dispatcher.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.utils.AudioFileUtils
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.VoiceLanguageText
import com.drarorix.base.speech.SpeechClient
import com.drarorix.base.trans.base.VoiceTransRest
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData
import com.drarorix.base.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SpeechVm.recognize(file: File) {
    viewModelScope.launch {
        val sst = SpeechClient.rec(file, languagePair.src)
        // A failed recognition posts its message and ends the loading state, and no entry is
        // added.
        if(!sst.isSuccess){
            errorMessage.postValue(sst.msg)
            postLoadState(null)
            return@launch
        }
        val languageText = sst.value!!
        // This runs before the entry is built, so when the move succeeds the entry's source
        // already points at the cached file.
        cacheVoiceFile(languageText)

        VoiceTransRest(
            src = languageText,
            target = LanguageText(languagePair.target, "正在翻译")
        ).also {rest ->
            val transResults = this@recognize.transResults
            val result = transResults.value ?: arrayListOf<VoiceTransRest?>()
            // The placeholder target text "正在翻译" shows at the top of the list until startTrans
            // replaces it.
            result.add(0, rest)
            transResults.postValue(result)
            postLoadState(null)
            startTrans(rest)
        }
    }
}

/**
 * Gives the recorded PCM a WAV header and moves it to the speech cache of its text, so the source
 * side's speaker plays the recording; SpeechVm.recognize and VoiceRecordVm both call it.
 */
suspend fun cacheVoiceFile(languageText: VoiceLanguageText) {
    withContext(Dispatchers.IO){
        val voiceFile = File(languageText.voiceFile)
        // A missing file, or one shorter than 10 bytes, is treated as an empty recording and
        // deleted. Its path in languageText is left unchanged.
        if(!voiceFile.exists() || voiceFile.length() < 10L) {
            voiceFile.delete()
        }else{
            try{
                val bytes = AudioFileUtils.createHeader(voiceFile.length().toInt())
                val toCacheFile = FileUtils.getCacheFile(
                    languageText.let {
                        SpeakData(it.text, it.language)
                    },
                    TTSType.AUTO
                )
                // The path is updated only when both the header write and the rename succeed. If
                // the rename fails, the file keeps its original path.
                if(AudioFileUtils.writeHeader(voiceFile, bytes) && voiceFile.renameTo(toCacheFile)){
                    languageText.voiceFile = toCacheFile.absolutePath
                }
            }catch (e:Exception){e.printStackTrace()}
        }

    }
}
