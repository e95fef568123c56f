/*
 * Copies a response stream into the output file in 8 KB reads, starting at the offset saved in the
 * cache info. After each read it rewrites the cache file's 16-byte header with the total and
 * current sizes, so saved progress follows every chunk. Callers loop on readChunk until it returns
 * -1, then close the stream, file and cache info together.
 */
package download.worker.task;

import common.util.CommonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 分块下载
 */
public class ChunkWriter implements Closeable {
    public byte[] buffer = new byte[8192];//缓存8k
    public final InputStream input;
    public final RandomAccessFile file;
    public final CacheInfo info;

    public ChunkWriter(InputStream input, File outFile, CacheInfo info) throws IOException {
        this.input = input;
        this.info = info;
        this.file = new RandomAccessFile(outFile, "rw");//创建可读写文件
        try {
            // Presizes the file only for a known length; 0 and Long.MAX_VALUE leave its length
            // unchanged.
            if (info.totalSize != 0 && info.totalSize != Long.MAX_VALUE) {
                file.setLength(info.totalSize);
            }
            file.seek(info.currentSize);//跳到最后写文件的位置，继续写
        } catch (IOException e) {
            // The file is closed here because a failed constructor gives the caller nothing to
            // close.
            CommonUtils.closeQuietly(file);
            throw e;
        }
    }

    /**
     * 分块下载
     *
     * @return 本次读取的字节数，流结束时为-1
     * @throws IOException 读写失败时
     */
    public int readChunk() throws IOException {
        int readed = input.read(buffer);//读取数据
        if (readed != -1) {
            file.write(buffer, 0, readed);//文件写入读取到的数据
            //记录当前写入长度
            info.currentSize += readed;
            //写入缓存文件缓存长度
            if (info.accessFile == null) {
                info.accessFile = new RandomAccessFile(info.cacheFile, "rw");
            }
            //写入header,header=8字节的totalSize+8字节的currentSize
            info.accessFile.seek(0);
            info.accessFile.writeLong(info.totalSize);
            info.accessFile.writeLong(info.currentSize);
        }
        return readed;
    }

    @Override
    public void close() throws IOException {
        CommonUtils.closeQuietly(input);
        CommonUtils.closeQuietly(file);
        CommonUtils.closeQuietly(info);
    }


}
