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

    /**
     * Set to 1 by the Application once the holder is filled.
     */
    var initState: Int = 0

    /**
     * The app-wide value store (the Application); the same object as callback.
     */
    var appScope: ValueCallback?
        get() = callback
        set(value) {
            callback = value
        }

    lateinit var moduleOwer: ModuleOwner

    val moduleOwner: ModuleOwner
        get() = moduleOwer

    /**
     * Form of the context read by callers written as getContext().
     */
    @JvmName("obtainContext")
    fun getContext(): Context = context
}
