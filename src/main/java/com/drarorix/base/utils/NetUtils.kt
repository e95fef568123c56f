/*
 * Checks the network in two ways: netAccess asks ConnectivityManager whether an active network is
 * available, while isNetOnline makes real HTTPS requests to outside hosts. The blocking check is
 * also offered with a callback on a new thread and as a suspend call on the IO dispatcher.
 */
package com.drarorix.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetUtils {
    fun isNetOnline(resultListener: (Boolean) -> Unit) {
        object : Thread() {
            override fun run() {
                val bool = NetUtils.isNetOnline()
                // The listener runs on the background thread, not on the caller's thread.
                resultListener.invoke(bool)
            }
        }.start()
    }

    suspend fun isNetOnlineSuspend(): Boolean {
        return withContext(Dispatchers.IO) {
            NetUtils.isNetOnline()
        }
    }

    /**
     * 判断网络是否可用，必须连接上无线或移动等网络
     */
    fun netAccess(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isAvailable
    }

    /**
     * 判断是否有外网连接（普通方法不能判断外网的网络是否连接，比如连接上局域网）
     */
    internal fun isNetOnline(): Boolean {
        val netAddres = arrayOf("https://www.qq.com", "https://www.baidu.com")
        var i = 0
        while (i < netAddres.size) {
            try {
                val urlc = URL(netAddres[i]).openConnection() as HttpURLConnection
                urlc.connectTimeout = 2000
                urlc.readTimeout = 2000
                // Reading responseCode sends the request, and any code, even an error status,
                // counts as online.
                val code = urlc.responseCode


                Log.e("NetUtils", "isNetOnline counts: $i=code: $code")




                urlc.disconnect()
                return true
            } catch (e: Exception) {
                try {
                    // A failed host is followed by a 2 second pause, so when both hosts fail the
                    // call returns false after at least 4 seconds.
                    Thread.sleep(2000)
                } catch (e1: InterruptedException) {
                    e1.printStackTrace()
                }
                i++

                Log.e("NetUtils", "isNetOnline false,msg=" + e.message + ", 第" + i + " 次")
            }
        }

        return false
    }
}
