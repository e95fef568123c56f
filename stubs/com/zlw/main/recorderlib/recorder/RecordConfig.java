// Stand-in for the zlw recorder's RecordConfig: format, AudioRecord settings and the folders for results and temporary PCM.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

import java.io.Serializable;

public class RecordConfig implements Serializable {
    private RecordFormat format = RecordFormat.WAV;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;
    /**
     * This starts as null in this stub, unlike the library, which defaults it to a Record folder
     * on external storage. Until setRecordDir or RecordService.changeRecordDir sets it,
     * RecordService.startRecording logs "no record folder set" and starts nothing.
     */
    private String recordDir;
    private String cacheDir;

    public RecordConfig() {
    }

    public RecordConfig(RecordFormat format) {
        this.format = format;
    }

    public RecordConfig(RecordFormat format, int channelConfig, int encodingConfig, int sampleRate) {
        this.format = format;
        this.channelConfig = channelConfig;
        this.encodingConfig = encodingConfig;
        this.sampleRate = sampleRate;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public RecordConfig setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /** Folder of finished recordings (with a trailing separator once set). */
    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = withSeparator(recordDir);
        return this;
    }

    /** Folder of the temporary PCM while recording (the record folder when unset). */
    public String getCacheDir() {
        return cacheDir != null ? cacheDir : recordDir;
    }

    public RecordConfig setCacheDir(String cacheDir) {
        this.cacheDir = withSeparator(cacheDir);
        return this;
    }

    private static String withSeparator(String dir) {
        if (dir == null || dir.endsWith("/")) return dir;
        return dir + "/";
    }

    public int getChannelCount() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    /** Bits of one sample of one channel. */
    public int getEncoding() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    @Override
    public String toString() {
        return "RecordConfig{format=" + format + ", sampleRate=" + sampleRate + ", channels=" + getChannelCount()
                + ", bits=" + getEncoding() + ", recordDir=" + recordDir + ", cacheDir=" + getCacheDir() + "}";
    }
}
