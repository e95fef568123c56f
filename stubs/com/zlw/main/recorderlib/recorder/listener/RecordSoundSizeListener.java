// Stand-in for the zlw recorder's RecordSoundSizeListener (loudness in dB of each read buffer, on the main thread).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
