/*
 * Reuses DownloadTask copies through a shared queue: obtain takes a pooled one and overwrites it
 * with copyFrom, or builds a new copy, and recycle returns one.
 */
package download.worker.task;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PooledDownloadTask extends DownloadTask {
    public static ConcurrentLinkedQueue<PooledDownloadTask> pool = new ConcurrentLinkedQueue<>();

    public PooledDownloadTask(DownloadTask copy) {
        super(copy);
    }

    public static synchronized void recycle(PooledDownloadTask taskInfo) {
        // Adds only while 10 or fewer are queued, so the pool tops out at 11 entries.
        if (pool.size() > 10)
            return;

        pool.add(taskInfo);
    }

    public synchronized static PooledDownloadTask obtain(DownloadTask source) {
        PooledDownloadTask poolVersion = pool.poll();
        if (poolVersion == null) {
            poolVersion = new PooledDownloadTask(source);
        } else {
            poolVersion.copyFrom(source);
        }
        return poolVersion;
    }
}
