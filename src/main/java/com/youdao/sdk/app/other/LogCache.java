/*
 * Buffers log strings in a local SQLite table and uploads them in batches. The constructor starts
 * a worker thread whose looper runs a LogHandler. enqueue posts each string to that handler, which
 * inserts it and then decides when to upload: at once when 16 or more rows were already stored, or
 * after a 15-second timer when the table was empty. flush is synchronized and joins the stored
 * rows into a JSON array. It posts them as signed, encrypted parameters and deletes them only
 * after an HTTP 200. The handler is created on the worker thread, so calls made just after
 * construction may find it null.
 */
package com.youdao.sdk.app.other;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.network.DownloadResponse;
import com.youdao.sdk.common.network.HttpHelper;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogCache {
    /**
     * Both enqueue and the handler check this cap, so once 512 rows are stored new logs are
     * dropped until a successful flush deletes rows.
     */
    private static final int LOG_COUNT_LIMIT = 512;
    /**
     * Milliseconds (15 s) between the first insert into an empty table and its timed upload.
     */
    private static final int TIMER_LIMIT = 15000;

    /**
     * Stays null if the database can't be opened; the handler then discards every enqueued string.
     */
    public LogStore store;
    public CommonParams params;
    public Context context;
    public LogWorker worker = null;
    public volatile ConcurrentLinkedQueue<String> pendingLogs = null;

    /**
     * 构造函数
     */
    public LogCache(Context context, String databaseName) {
        // With a null context no field is set and no thread starts, so enqueue returns false and
        // flush does nothing.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        params = new CommonParams(context);
        SQLiteDatabase database = null;
        try {
            database = context.getApplicationContext().openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        } catch (SQLiteException e) {
        }
        if (database != null) {
            store = new LogStore(database);
        }
        // The worker creates its handler inside run, so worker.handler may still be null right
        // after this constructor returns.
        worker = new LogWorker();
        Thread workerThread = new Thread(worker);
        workerThread.start();
    }

    /**
     * 交给工作线程写入 sqlite
     */
    public boolean enqueue(String item) {
        // This count is only a pre-check on the caller's thread; the handler checks again because
        // queued messages may have added rows since.
        final int storeCount = store != null ? store.getCount() : 0;
        //应超过限制大小就不能再写入了
        if (storeCount < LOG_COUNT_LIMIT && worker != null && worker.handler != null) {
            final Message message = worker.handler.obtainMessage(LogHandler.MSG_LOG_ENQUEUE, item);
            // True means the message was queued, not that the row was stored.
            return worker.handler.sendMessage(message);
        }
        return false;
    }

    /**
     * Runs flush on the caller's thread, including the blocking HTTP post with its 10000 ms
     * timeout.
     */
    public void flushNow() {
        flush();
    }

    /**
     * 通知工作线程，储存的 log 达到 16 条时上传
     */
    public void scheduleFlush() {
        if (worker != null && worker.handler != null) {
            worker.handler.sendEmptyMessage(LogHandler.MSG_SCREEN_ON);
        }
    }


    /**
     * 工作线程处理类
     */
    public class LogWorker implements Runnable {
        public Handler handler = null;

        private LogWorker() {
        }

        @Override
        public void run() {
            // prepare must come before the Handler is built, since the handler binds to this
            // thread's looper; loop then dispatches messages until the looper quits.
            Looper.prepare();
            handler = new LogHandler();
            Looper.loop();
        }
    }


    /**
     * 工作线程里的消息处理类
     */
    public class LogHandler extends Handler {
        static final int MSG_SCREEN_ON = 1;
        static final int MSG_LOG_FLUSH = 2;
        static final int MSG_LOG_ENQUEUE = 3;

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_SCREEN_ON) {
                if (getStore(LogCache.this) != null && getStore(LogCache.this).getCount() >= 16) {
                    triggerFlush(LogCache.this);
                }
            } else if (msg.what == MSG_LOG_FLUSH) {
                triggerFlush(LogCache.this);
            } else if (msg.what == MSG_LOG_ENQUEUE) {
                final String st = (String) msg.obj;
                if (getStore(LogCache.this) != null) {
                    // The count is read before the insert. With 16 rows stored, the 17th insert
                    // uploads at once; with 0 rows, the first insert arms the timer.
                    int count = getStore(LogCache.this).getCount();
                    if (count < LOG_COUNT_LIMIT) {
                        long newRecord = getStore(LogCache.this).insert(st);
                        //多于16条log就上传
                        if (newRecord > 0) {
                            if (count >= 16) {
                                triggerFlush(LogCache.this);
                            } else if (count == 0) {
                                //第一次触发日志上传定时器
                                removeMessages(LogHandler.MSG_LOG_FLUSH);
                                sendEmptyMessageDelayed(LogHandler.MSG_LOG_FLUSH, TIMER_LIMIT);
                            }
                        }
                    }
                }
            }
        }
    }

    public static LogStore getStore(LogCache cache) {
        return cache.store;
    }

    public static void triggerFlush(LogCache logCache) {
        logCache.flush();
    }

    /**
     * Synchronized so flushNow on another thread and the worker can't build and delete a batch at
     * the same time.
     */
    private synchronized void flush() {
        if (store == null) {
            return;
        }
        final int count = store.getCount();
        if (count == 0) {
            return;
        }
        // The same topId bounds both queryUpTo and deleteUpTo, so the read and the delete use one
        // limit.
        long topId = store.getTopId();
        final StringBuffer json = new StringBuffer();
        final Cursor cursor = store.queryUpTo(topId);
        try {
            // Rows are joined raw; rows {"a":1} and {"b":2} give [{"a":1},{"b":2}].
            json.append('[');
            //add logs
            if (cursor.moveToFirst()) {
                String log = cursor.getString(0);
                json.append(log);
                while (cursor.moveToNext()) {
                    json.append(',');
                    log = cursor.getString(0);
                    json.append(log);
                }
            } else {
                // With no rows nothing is uploaded; finally still closes the cursor.
                return;
            }
            json.append(']');
        } catch (Exception e) {
            return;
        } finally {
            cursor.close();
        }
        // On failure the rows stay stored for the next flush.
        if (uploadBatch(json.toString())) {
            store.deleteUpTo(topId);
        }
    }

    private boolean uploadBatch(String st) {
        boolean res = false;
        if (st != null && st.length() > 0) {
            if (this.context == null) {
                return false;
            }
            String writeUrl;
            if (YouDaoApplication.isForeignVersion()) {
                writeUrl = "https://inter.youdao.com/log";
            } else {
                writeUrl = "https://openapi.youdao.com/log";
            }
            final Map<String, String> args = params.getParams();
            final TranslateSdk sdk = new TranslateSdk();
            //计算salt
            int salt = new Random().nextInt(1000);
            final String sign = sdk.sign(context, YouDaoApplication.mAppKey, "", String.valueOf(salt), "", "v1");
            args.put("q", "");
            args.put("salt", String.valueOf(salt));
            args.put("signType", "v1");
            args.put("sign", sign);
            args.put("batchLog", st);
            args.put("method", "batchLog");
            args.put("appKey", YouDaoApplication.mAppKey);

            // The whole query string is encrypted, and only its two parts, s and et, are posted.
            final String[] encryptedParams = EncryptHelper.generateEncryptV1(buildQuery(args));
            HashMap<String, String> p = new HashMap<>();
            p.put("s", encryptedParams[0]);
            p.put("et", encryptedParams[1]);
            DownloadResponse response = HttpHelper.postRequestSync(writeUrl, p, 10000);
            // A null response or any status other than 200 counts as failure.
            if (response != null && response.getStatusCode() == 200) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Values are Uri-encoded, null or empty values are skipped, and the trailing & is kept. For
     * example, salt=42 with an empty q gives "salt=42&".
     */
    public String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("");
        for (Map.Entry<String, String> p : params.entrySet()) {
            final String key = p.getKey();
            final String value = p.getValue();
            if (!TextUtils.isEmpty(value)) {
                sb.append(key).append("=").append(Uri.encode(value)).append("&");
            }
        }
        return sb.toString();
    }
}
