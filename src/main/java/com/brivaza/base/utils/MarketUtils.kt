package com.brivaza.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

object MarketUtils {

	/**
	 * Returns the first installed store in the given order, or null for an empty array or when
	 * none is found.
	 */
	private fun getValidMarketPkg(context: Context, marketPkgStr: Array<out String>): String? {
		if(marketPkgStr.isEmpty()) {
			return null
		}

		for ( pkg in marketPkgStr) {
			if (hasMarket(context, pkg)) {
				return pkg
			}
		}

		return null
	}

	/**
	 * @param context
	 * @param pkg
	 * @return 是否有此市场
	 */
	@JvmStatic
	fun hasMarket(context: Context, pkg: String): Boolean {
		val intent = Intent(Intent.ACTION_VIEW)
		// The URI always uses the calling app's package name, and pkg only limits which store may
		// resolve it.
		val uri = Uri.parse("market://details?id=${context.getPackageName()}")
		intent.setData(uri)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		intent.setPackage(pkg)
		val resolveInfo: ResolveInfo? = context.getPackageManager().resolveActivity(intent, PackageManager.GET_SIGNATURES)
		return resolveInfo != null
	}

	private fun openMarketByPackage(context: Context, pkg: String, targetMarket: String): Boolean {
		val intent = Intent(Intent.ACTION_VIEW)
		val uri = Uri.parse("market://details?id="+pkg)
		intent.setData(uri)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		intent.setPackage(targetMarket)

		// The query is made before starting, so a missing store returns false instead of throwing.
		val infos = context.getPackageManager().queryIntentActivities(intent, 0)
		return if (infos.isNotEmpty()){
			context.startActivity(intent)
			// 存在可用的市场
			true
		} else  {
			// 无此应用商店
			false
		}
	}

	private fun tryOpenHuawei(context: Context, appId: String): Boolean {
		val uri = Uri.parse("market://com.huawei.appmarket.applink?appId=" + appId)
		val intent = Intent(Intent.ACTION_VIEW)
		intent.setData(uri)
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// When nothing handles the link, startActivity throws, and that is turned into false.
		return try {
			context.startActivity(intent)
			true
		} catch (e: Exception) {
			false
		}
	}

	fun hasAnyMarket(context: Context, packages : List<String>): Boolean {
		for(p in packages) {
			if(hasMarket(context, p)) {
				return true
			}
		}

		return false
	}

	fun openComment(context: Context, huaweiAppId: String? = null): Boolean {
		val packageName = context.packageName
		return openMarket(context, packageName, huaweiAppId)
	}

	fun openMarket(context: Context, packageName: String, huaweiAppId: String? = null, vararg prefMarket: String): Boolean {
		// 尝试打开华为
		if(huaweiAppId != null) {
			if(tryOpenHuawei(context, huaweiAppId)) {
				return true
			}
		}

		// 尝试打开聚合市场
		val intent = Intent(Intent.ACTION_VIEW)
		val uri = Uri.parse("market://details?id=$packageName")
		intent.data = uri
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		// When no preferred store is installed the intent stays unpinned, and the system picks any
		// handler.
		getValidMarketPkg(context, prefMarket)?.let {
			intent.setPackage(it)
		}

		return try {
			context.startActivity(intent)
			true
		} catch (e: Exception) {
			false
		}
	}

	fun openMarketLimit(context: Context, packageName: String, limitMarkets: List<String>) : Boolean {
		for (pkg in limitMarkets) {
			if (openMarketByPackage(context, packageName, pkg)) {
				return true
			}
		}

		return false
	}
}
