package download.worker.task;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 缓存信息
 */
public class CacheInfo extends RangeInfo implements Closeable {
    public File cacheFile;
    public RandomAccessFile accessFile = null;

    public CacheInfo(File cacheFile) throws FileNotFoundException {
        this.cacheFile = cacheFile;
    }

    /**
     * Takes the given sizes and writes them at the start of the cache file: 8 bytes of totalSize
     * then 8 bytes of currentSize, the header readChunk keeps up to date.
     */
    public void update(RangeInfo rangeInfo) throws IOException {
        copyFrom(rangeInfo);
        if (accessFile == null) {
            accessFile = new RandomAccessFile(cacheFile, "rw");
        }
        accessFile.seek(0);
        accessFile.writeLong(totalSize);
        accessFile.writeLong(currentSize);
    }

    @Override
    public void close() throws IOException {
        if (accessFile != null) {
            accessFile.close();
            accessFile = null;
        }
    }
}
