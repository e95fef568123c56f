/*
 * Checks whether the network is reachable by requesting two public HTTPS sites in turn, and
 * records whether any check has succeeded. The single sync() call holds a mutex for the whole
 * check, so concurrent callers run one at a time. The lock guards the shared flag and timestamp. A
 * caller that waited on the lock can then take the ten-second shortcut if the attempt before it
 * succeeded.
 */
package com.brivaza.base.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import androidx.core.content.ContextCompat
import app.core.AppHolder
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 网络时间同步
 */
object Time {


    private val logger: DebugLogger = DebugLogger()
            .apply {
                tag = "Time"
                enabled = false
            }

    private var synced = false
    private var lastSyncTime = 0L
    private val mutex = Mutex()

    /** 在协程中执行一次时间同步 */
    private val autoSync: suspend CoroutineScope.() -> Unit = {
        sync()
    }

    /**
     * 时间同步
     * @return Boolean 是否已同步时间
     */
    public suspend fun sync(): Boolean {
        mutex.withLock {
            // The shortcut applies only after a success, because a failed attempt never sets
            // synced. For example, after a success at 0 s, a call at 9.9 s returns true without
            // touching the network, and a call at 10 s checks again.
            if (synced && (SystemClock.elapsedRealtime() - lastSyncTime) < 10_000) {
                //10秒内没有执行
                return true
            }
            // The timestamp is taken before the network work, so the ten-second window counts from
            // the start of the last attempt, not from its end.
            lastSyncTime = SystemClock.elapsedRealtime()

            return withContext(Dispatchers.IO) {
                var syncd = false
                var sec: Long? = null
                // If there is no ConnectivityManager, no active network or no Wi-Fi, cellular or
                // Ethernet transport, no request is made and the result is false.
                val cm = ContextCompat.getSystemService(AppHolder.context, ConnectivityManager::class.java)
                if (null != cm) {
                    val nw = cm.activeNetwork
                    val actNw = cm.getNetworkCapabilities(nw)

                    if (null != actNw && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        val ips = arrayOf("https://www.qq.com", "https://www.baidu.com")
                        // Hosts are tried in order, and the first one that answers ends the loop.
                        for ((i, ip) in ips.withIndex()) {
                            try {
                                val url = URL(ip)
                                val connection = url.openConnection() as HttpURLConnection
                                connection.connectTimeout = 2000
                                connection.readTimeout = 2000
                                // Any HTTP status, including an error code, counts as an answer.
                                val code = connection.responseCode
                                // The date is 0 when the response has no Date header, which is
                                // still non-null, so the attempt counts as a success.
                                val date = connection.date
                                logger.log("isNetOnline counts: " + i + "=code: " + code)
                                connection.disconnect()
                                sec = date
                                break
                            } catch (e: Exception) {
                                try {
                                    // This pause also follows the last host, so a full failure
                                    // waits 2 s after each host.
                                    Thread.sleep(2000)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                                logger.log("isNetOnline false,msg=${e.message}, 第${i + 1} 次")
                            }
                        }
                    }
                }
                if (sec != null) {
                    SystemClock.elapsedRealtime()
                    syncd = true
                    // Once set, synced is never cleared, so later failures do not undo an earlier
                    // success.
                    synced = true
                }
                return@withContext syncd

            }

        }

    }
}
