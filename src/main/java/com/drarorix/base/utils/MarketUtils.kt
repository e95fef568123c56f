/*
 * Opens the app's store page, pinned to the first installed package from a comma-separated list,
 * starting it only when some activity resolves; returns whether it started.
 */
package com.drarorix.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object MarketUtils {

    fun openMarket(context: Context, recommond: String?) = Intent(Intent.ACTION_VIEW).also {
        it.data = Uri.parse("market://details?id=${context.packageName}")
        // Lets a non-Activity context start the activity.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getValidMarketPkg(context, recommond)?.let { pkg ->
            it.`package` = pkg
        }
    }.let {
        val pm = context.packageManager
        val activities = pm.queryIntentActivities(it, 0)
        val isIntentSafe = isNotEmpty(activities)

        if (isIntentSafe) {
            context.startActivity(it)
        }
        isIntentSafe
    }

    /**
     * 获取有效的应用市场
     *
     * @param context   上下文
     * @param marketPkgStr 应用市场包名列表, 以逗号分隔
     */
    private fun getValidMarketPkg(context: Context, marketPkgStr: String?) =
            if (TextUtils.isEmpty(marketPkgStr)) null else marketPkgStr!!.split(",").firstOrNull {
                // For "x,y" with only y installed, y is chosen; with none installed, the package
                // stays unset.
                isInstall(context, it)
            }
}
