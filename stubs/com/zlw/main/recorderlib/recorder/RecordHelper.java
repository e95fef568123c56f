// Stand-in for the zlw recorder's RecordHelper: records with android.media.AudioRecord (or, with no microphone, the sound file of the "recorder.source" setting: SoundFileInput) to temporary PCM, then writes the result as PCM or WAV.
package com.zlw.main.recorderlib.recorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class RecordHelper {
    private static final String TAG = "RecordHelper";
    private static volatile RecordHelper instance;

    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener recordStateListener;
    private RecordResultListener recordResultListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordDataListener recordDataListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecordConfig currentConfig;
    private File resultFile;
    private File tmpFile;
    private final List<File> segments = new ArrayList<>();
    private AudioRecordThread audioRecordThread;

    public enum RecordState {
        /** Not recording. */
        IDLE,
        RECORDING,
        PAUSE,
        /** Stopped; the result file is being written. */
        STOP,
        /** The result file is written. */
        FINISH
    }

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        if (instance == null) {
            synchronized (RecordHelper.class) {
                if (instance == null) instance = new RecordHelper();
            }
        }
        return instance;
    }

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        recordSoundSizeListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        recordDataListener = listener;
    }

    /** Starts recording into filePath (its folder is created when missing). */
    public void start(String filePath, RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            Logger.e(TAG, "state error, current state: %s", state);
            return;
        }
        currentConfig = config;
        resultFile = new File(filePath);
        segments.clear();
        String cacheDir = config.getCacheDir();
        File dir = cacheDir != null ? new File(cacheDir) : resultFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            notifyError("can't create folder " + dir);
            return;
        }
        File parent = resultFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            notifyError("can't create folder " + parent);
            return;
        }
        startSegment(dir);
    }

    private void startSegment(File dir) {
        tmpFile = new File(dir, "record_tmp_" + System.currentTimeMillis() + "_" + segments.size() + ".pcm");
        audioRecordThread = new AudioRecordThread(currentConfig, tmpFile);
        state = RecordState.RECORDING;
        notifyState(RecordState.RECORDING);
        audioRecordThread.start();
    }

    public void pause() {
        if (state != RecordState.RECORDING) {
            Logger.e(TAG, "pause: state error, current state: %s", state);
            return;
        }
        state = RecordState.PAUSE;
        notifyState(RecordState.PAUSE);
    }

    public void resume() {
        if (state != RecordState.PAUSE) {
            Logger.e(TAG, "resume: state error, current state: %s", state);
            return;
        }
        joinRecordThread();
        String cacheDir = currentConfig.getCacheDir();
        startSegment(cacheDir != null ? new File(cacheDir) : resultFile.getParentFile());
    }

    public void stop() {
        if (state == RecordState.IDLE || state == RecordState.FINISH) {
            Logger.e(TAG, "stop: state error, current state: %s", state);
            return;
        }
        if (state == RecordState.PAUSE) {
            // The thread leaves its loop on pause; once it has ended, write what was recorded.
            joinRecordThread();
            state = RecordState.STOP;
            notifyState(RecordState.STOP);
            makeFile();
        } else {
            state = RecordState.STOP;
            notifyState(RecordState.STOP);
        }
    }

    private void joinRecordThread() {
        Thread t = audioRecordThread;
        if (t == null || t == Thread.currentThread()) return;
        try {
            t.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private class AudioRecordThread extends Thread {
        private final RecordConfig config;
        private final File file;
        private final int bufferSize;

        AudioRecordThread(RecordConfig config, File file) {
            super("zlw-record");
            this.config = config;
            this.file = file;
            int min = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig());
            // Reads 100 ms at a time when the device reports no minimum.
            int frame = config.getSampleRate() * config.getChannelCount() * config.getEncoding() / 8 / 10;
            this.bufferSize = Math.max(min, frame);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            AudioRecord audioRecord = null;
            boolean ok = true;
            try (OutputStream out = new FileOutputStream(file)) {
                // Without a microphone (Robolectric) the sound file of the "recorder.source" setting is heard.
                SoundFileInput fileInput = SoundFileInput.open(config);
                if (fileInput == null) {
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                            config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
                    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                        throw new IOException("AudioRecord init failed (permission or settings)");
                    }
                    audioRecord.startRecording();
                }
                byte[] buffer = new byte[bufferSize];
                while (state == RecordState.RECORDING) {
                    int n = fileInput != null ? fileInput.read(buffer, buffer.length) : audioRecord.read(buffer, 0, buffer.length);
                    if (n < 0) throw new IOException("AudioRecord read error " + n);
                    if (n == 0) continue;
                    out.write(buffer, 0, n);
                    if (recordDataListener != null) {
                        byte[] chunk = new byte[n];
                        System.arraycopy(buffer, 0, chunk, 0, n);
                        recordDataListener.onData(chunk);
                    }
                    notifySoundSize(soundSize(buffer, n, config.getEncoding()));
                }
                if (audioRecord != null) audioRecord.stop();
            } catch (Exception e) {
                Logger.e(e, TAG, "record failed: %s", e.getMessage());
                ok = false;
                notifyError("录音失败: " + e.getMessage());
            } finally {
                if (audioRecord != null) audioRecord.release();
            }
            synchronized (RecordHelper.this) {
                segments.add(file);
            }
            if (!ok) {
                synchronized (RecordHelper.this) {
                    for (File f : segments) {
                        if (!f.delete()) Logger.w(TAG, "can't delete %s", f);
                    }
                    segments.clear();
                }
                state = RecordState.IDLE;
                notifyState(RecordState.IDLE);
                return;
            }
            if (state == RecordState.STOP) {
                makeFile();
            }
        }
    }

    /** Loudness of a buffer in dB (0 for silence, about 90 for full scale 16-bit). */
    private static int soundSize(byte[] buffer, int length, int bits) {
        double sum = 0;
        int count = 0;
        if (bits == 8) {
            for (int i = 0; i < length; i++) {
                int v = (buffer[i] & 0xff) - 128;
                sum += v * v;
                count++;
            }
            if (count == 0) return 0;
            double rms = Math.sqrt(sum / count) * 256;
            return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
        }
        for (int i = 0; i + 1 < length; i += 2) {
            int v = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (double) v * v;
            count++;
        }
        if (count == 0) return 0;
        double rms = Math.sqrt(sum / count);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    /** Joins the PCM segments into the result file: plain PCM, or WAV with its header (MP3 has no encoder here: written as WAV). */
    private void makeFile() {
        List<File> parts;
        synchronized (this) {
            parts = new ArrayList<>(segments);
            segments.clear();
        }
        RecordConfig config = currentConfig;
        File out = resultFile;
        try {
            if (config.getFormat() == RecordConfig.RecordFormat.PCM) {
                concat(parts, out, 0);
            } else {
                if (config.getFormat() == RecordConfig.RecordFormat.MP3) {
                    String path = out.getAbsolutePath();
                    // An ".mp3" result path has its ending swapped for ".wav", so the file passed
                    // to onResult is not the path given to start; the library itself encodes MP3
                    // and keeps the path.
                    out = new File(path.replaceAll("\\.mp3$", "") + RecordConfig.RecordFormat.WAV.getExtension());
                }
                concat(parts, out, 44);
                writeWavHeader(out, config);
            }
        } catch (IOException e) {
            Logger.e(e, TAG, "write result failed");
            notifyError("录音文件保存失败: " + e.getMessage());
            state = RecordState.IDLE;
            notifyState(RecordState.IDLE);
            return;
        } finally {
            for (File f : parts) {
                if (!f.delete()) Logger.w(TAG, "can't delete %s", f);
            }
        }
        final File result = out;
        state = RecordState.FINISH;
        notifyState(RecordState.FINISH);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordResultListener != null) recordResultListener.onResult(result);
            }
        });
        state = RecordState.IDLE;
        notifyState(RecordState.IDLE);
    }

    private static void concat(List<File> parts, File out, int headerSpace) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            if (headerSpace > 0) os.write(new byte[headerSpace]);
            byte[] buf = new byte[8192];
            for (File f : parts) {
                if (!f.exists()) continue;
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
        }
    }

    private static void writeWavHeader(File wav, RecordConfig config) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(wav, "rw")) {
            long dataLen = raf.length() - 44;
            int channels = config.getChannelCount();
            int bits = config.getEncoding();
            int rate = config.getSampleRate();
            int byteRate = rate * channels * bits / 8;
            byte[] h = new byte[44];
            putAscii(h, 0, "RIFF");
            putInt(h, 4, (int) (dataLen + 36));
            putAscii(h, 8, "WAVE");
            putAscii(h, 12, "fmt ");
            putInt(h, 16, 16);
            putShort(h, 20, 1);
            putShort(h, 22, channels);
            putInt(h, 24, rate);
            putInt(h, 28, byteRate);
            putShort(h, 32, channels * bits / 8);
            putShort(h, 34, bits);
            putAscii(h, 36, "data");
            putInt(h, 40, (int) dataLen);
            raf.seek(0);
            raf.write(h);
        }
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private void notifyState(final RecordState s) {
        Logger.d(TAG, "state: %s", s);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) recordStateListener.onStateChange(s);
            }
        });
    }

    private void notifyError(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) recordStateListener.onError(error);
            }
        });
    }

    private void notifySoundSize(final int size) {
        if (recordSoundSizeListener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordSoundSizeListener != null) recordSoundSizeListener.onSoundSize(size);
            }
        });
    }
}
