package app.core

import android.annotation.SuppressLint
import android.content.Context

/**
 * 公共全局变量
 */
@SuppressLint("StaticFieldLeak")
object AppHolder {
    lateinit var context: Context
    /**
     * CompanyInfo reads this only once, on first use, so set it earlier.
     */
    var companyId: Int = 0

    val launchTime = System.currentTimeMillis()
    var callback: ValueCallback? = null

    lateinit var moduleOwer: ModuleOwner
}
