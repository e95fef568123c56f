// Stand-in for the zlw recorder's RecordDataListener (raw PCM of each read buffer, on the recording thread).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {
    void onData(byte[] data);
}
