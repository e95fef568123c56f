/*
 * Keeps an estimate of network time. getSyncedTime returns the device wall clock until a sync has
 * succeeded, and meanwhile launches forceSync in the background at most once per 10 s. forceSync
 * runs on the IO dispatcher under the object's lock. It reads the HTTP Date header through
 * fetchNetworkTime and stores the offset that maps elapsedRealtime onto that time. The volatile
 * flag and offset let callers on any thread read the result without taking the lock.
 */
package com.brivaza.translate_ko.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import app.net.urls.Hosts
import com.brivaza.translate_ko.App
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Time {
    @Volatile
    private var serverTimeOffset: Long = 0
    @Volatile
    private var synced = false
    private var lastSyncElapsed = 0L // 上次尝试同步的时刻（systemClock）

    @JvmStatic
    private fun fetchNetworkTime(): Long? {
        val cm =
            App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        if (null != info && info.isAvailable) {
            // Hosts.local points both hosts at this machine when the "app.host" setting is given.
            var urls = listOf(
                Hosts.local("https://www.qq.com"),
                Hosts.local("https://www.baidu.com")
            )
            for (i in urls.indices) {
                var con: HttpURLConnection? = null
                try {
                    var url = URL(urls[i])
                    con = url.openConnection() as HttpURLConnection
                    con.apply {
                        connectTimeout = 2000
                        readTimeout = connectTimeout
                    }
                    // Reading responseCode performs the request; the status is only logged, so any
                    // answer that carries a Date counts.
                    var code = con.responseCode
                    var date = con.date
                    Log.e("NetStateUtils", "isNetOnline counts: $i=code: $code")
                    con.disconnect()
                    return date
                } catch (e: Exception) {
                    con?.disconnect()
                    try {
                        // Waits 2 s after a failure before trying the next host, which keeps the
                        // calling IO thread busy.
                        Thread.sleep(2000L)
                    } catch (e1: InterruptedException) {
                        e1.printStackTrace()
                    }
                    Log.e("NetStateUtils", "isNetOnline false,msg=${e.message}, 第${i + 1} 次")
                }
            }

        }
        return null
    }

    //返回网络时间
    @JvmStatic
    fun getSyncedTime(): Long {
        return if (synced) {
            SystemClock.elapsedRealtime() + serverTimeOffset
        } else {
            // The first call runs at once because lastSyncElapsed starts at 0; later calls within
            // 10 s of the recorded attempt launch nothing.
            if (!synced && SystemClock.elapsedRealtime() - lastSyncElapsed > 10000) {
                GlobalScope.launch {
                    forceSync()
                }
            }
            System.currentTimeMillis()
        }
    }

    suspend fun forceSync() =
        withContext(Dispatchers.IO) {
            // Serializes sync attempts, so several launches queue here and each one records its
            // own attempt time.
            synchronized(this@Time) {
                lastSyncElapsed = SystemClock.elapsedRealtime()
                val netTime = fetchNetworkTime()
                return@synchronized if (null != netTime) {
                    // Worked example: a net time of 1,000,000 read at elapsed 50,000 gives an
                    // offset of 950,000; at elapsed 53,000 getSyncedTime returns 1,003,000.
                    serverTimeOffset = netTime - SystemClock.elapsedRealtime()
                    synced = true
                    true
                } else {
                    false
                }
            }
        }
}
