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

    @Override
    public void close() throws IOException {
        if (accessFile != null) {
            accessFile.close();
            accessFile = null;
        }
    }
}
