// The stand-in recorder's microphone where the host has none (Robolectric): the system property
// "recorder.source" names a sound file (WAV, or raw 16-bit mono PCM at the record rate) that the recorder
// hears as from a microphone: in real time, as 16-bit mono PCM at the configured rate, then silence.
package com.zlw.main.recorderlib.recorder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

final class SoundFileInput {
    static final String PROPERTY = "recorder.source";

    private final byte[] pcm;
    private final int bytesPerSecond;
    private final long start = System.currentTimeMillis();
    private long delivered;
    private int pos;

    private SoundFileInput(byte[] pcm, int sampleRate) {
        this.pcm = pcm;
        this.bytesPerSecond = sampleRate * 2;
    }

    /** The file the setting names, or null when none is set (the recorder then uses AudioRecord). */
    static SoundFileInput open(RecordConfig config) throws IOException {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) return null;
        if (config.getChannelCount() != 1 || config.getEncoding() != 16) {
            throw new IOException("the sound file input gives 16-bit mono only");
        }
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return new SoundFileInput(toPcm(bytes, config.getSampleRate()), config.getSampleRate());
    }

    /** Blocks, as AudioRecord.read does, until len bytes of sound have passed; then fills buffer. */
    int read(byte[] buffer, int len) throws InterruptedException {
        delivered += len;
        long wait = start + delivered * 1000 / bytesPerSecond - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        int n = Math.max(0, Math.min(len, pcm.length - pos));
        System.arraycopy(pcm, pos, buffer, 0, n);
        for (int i = n; i < len; i++) buffer[i] = 0;
        pos += n;
        return len;
    }

    /** A WAV file's samples as 16-bit mono at rate (channels averaged, linear resampling); other files as they are. */
    private static byte[] toPcm(byte[] file, int rate) throws IOException {
        if (file.length < 12 || !new String(file, 0, 4, "US-ASCII").equals("RIFF")) return file;
        ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1, srcRate = rate, bits = 16, off = 12;
        while (off + 8 <= file.length) {
            String id = new String(file, off, 4, "US-ASCII");
            int size = b.getInt(off + 4);
            if (id.equals("fmt ")) {
                channels = b.getShort(off + 10);
                srcRate = b.getInt(off + 12);
                bits = b.getShort(off + 22);
            } else if (id.equals("data")) {
                int end = size < 0 || off + 8 + size > file.length ? file.length : off + 8 + size;
                return resample(file, off + 8, end, channels, bits, srcRate, rate);
            }
            off += 8 + size + (size & 1);
        }
        throw new IOException("WAV without data");
    }

    private static byte[] resample(byte[] f, int from, int to, int channels, int bits, int srcRate, int rate) {
        int frameBytes = channels * bits / 8;
        int frames = (to - from) / frameBytes;
        double[] s = new double[frames];
        for (int i = 0; i < frames; i++) {
            double sum = 0;
            for (int c = 0; c < channels; c++) {
                int p = from + i * frameBytes + c * bits / 8;
                sum += bits == 8 ? ((f[p] & 0xff) - 128) << 8 : (short) ((f[p] & 0xff) | (f[p + 1] << 8));
            }
            s[i] = sum / channels;
        }
        int outFrames = (int) ((long) frames * rate / srcRate);
        byte[] out = new byte[outFrames * 2];
        for (int i = 0; i < outFrames; i++) {
            double x = (double) i * srcRate / rate;
            int k = (int) x;
            double v = k + 1 < frames ? s[k] + (s[k + 1] - s[k]) * (x - k) : s[Math.min(k, frames - 1)];
            int q = (int) Math.max(-32768, Math.min(32767, Math.round(v)));
            out[2 * i] = (byte) q;
            out[2 * i + 1] = (byte) (q >> 8);
        }
        return out;
    }
}
