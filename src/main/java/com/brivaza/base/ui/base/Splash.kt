/*
 * Restarts the app at its launcher activity with two boolean flags, which that activity can read
 * back if it implements Splash. start stores both flags under private keys and adds
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing launcher instance are cleared. If the
 * package has no launch intent, start does nothing.
 */
package com.brivaza.base.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent

interface Splash {

  companion object {
    private const val KEY_LOAD_DATA = "KEY_LOAD_DATA"
    private const val KEY_ENTER_MAIN = "KEY_ENTER_MAIN"

    fun start(activity: Context, loadData: Boolean, openMain: Boolean) {
      val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
      intent ?: return

      intent.putExtra(KEY_LOAD_DATA, loadData)
      intent.putExtra(KEY_ENTER_MAIN, openMain)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      activity.startActivity(intent)
    }
  }

  /**
   * 是否需要加载数据
   * @return true 加载数据， false 不需要加载数据
   */
  fun needLoadData(): Boolean {
    // This only works when the implementer is an Activity. The default of true covers a normal
    // cold launch, where the extra is absent.
    return (this as Activity).intent.getBooleanExtra(KEY_LOAD_DATA, true)
  }

  /**
   * 是否需要打开主页
   * @return true 打开主页， false 不打开主页
   */
  fun needOpenMain(): Boolean {
    return (this as Activity).intent.getBooleanExtra(KEY_ENTER_MAIN, true)
  }
}
