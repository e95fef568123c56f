// Stand-in for the zlw recorder's RecordResultListener (the finished file, on the main thread).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
