// Hands a finished recording of SpeechVm on to its recognition step.
package com.brivaza.translate_ko.vms

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import java.io.File

class RecordResultHandler(private val vm: SpeechVm) : RecordResultListener {
    override fun onResult(result: File) {
        // recognize clears the loading state when it ends.
        vm.showLoading()
        vm.recognize(result)
    }
}
