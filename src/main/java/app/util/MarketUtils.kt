package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import common.util.CommonUtils

object MarketUtils {
    private fun findMarketPackage(context: Context, packages: String?): String? {
        if (packages == null || TextUtils.isEmpty(packages)) {
            return null;
        }
        // Names are split exactly at commas, so spaces stay part of a name; for example "a, b"
        // checks "a" and " b".
        val aList = packages.split(",").toTypedArray();
        for (pname in aList) {
            if (CommonUtils.isAppInstalled(context, pname)) {
                return pname;
            }
        }
        return null;
    }
    fun openMarket(context: Context, packageName: String, markets: String?): Boolean {
        val uri = Uri.parse("market://details?id=$packageName");
        val marketIntent = Intent(Intent.ACTION_VIEW, uri);
        // A new-task flag lets the activity start from a context that is not an Activity.
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        val market = findMarketPackage(context, markets);
        market?.let { marketIntent.setPackage(it) }
        val pm = context.packageManager
        val mInfo = pm.queryIntentActivities(marketIntent, 0);
        if (isCollectionNotEmpty(mInfo)) {
            context.startActivity(marketIntent);
            return true;
        }
        return false;
    }
}
