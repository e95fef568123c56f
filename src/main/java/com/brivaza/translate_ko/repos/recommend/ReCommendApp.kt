/*
 * Describes one recommended app. It decides from the apps installed on the device whether the
 * entry counts as published. On open, it launches the app when installed and otherwise opens its
 * store page.
 */
package com.brivaza.translate_ko.repos.recommend

import android.text.TextUtils
import androidx.annotation.Keep
import com.brivaza.translate_ko.App
import common.util.CommonUtils
import app.util.MarketUtils

@Keep
class ReCommendApp(
    val iconUrl: String,
    val appName: String,
    val packageName: String,
    val market: String,
    val adult: Boolean?,
) {
    fun isInstall(): Boolean {
        return CommonUtils.isAppInstalled(App.context, packageName)
    }

    fun isMarketPublish(): Boolean {
        val market = market.trim()
        // A blank market or "*" counts as published without any check.
        if (market == "*" || market.isEmpty()) {
            return true
        }
        // published when any of the comma separated market apps is installed
        val context = App.context
        var validMarket: String? = null
        if (!TextUtils.isEmpty(this.market)) {
            // For example, "a,b" is published if package a or package b is installed; the parts
            // are not trimmed.
            validMarket = this.market.split(",").toTypedArray().firstOrNull { CommonUtils.isAppInstalled(context, it) }
        }
        return validMarket != null
    }

    fun open() {
        val ctx = App.context
        if (isInstall()) {
            CommonUtils.launchApp(ctx, packageName)
        } else {
            MarketUtils.openMarket(ctx, packageName, market)
        }

    }
}
