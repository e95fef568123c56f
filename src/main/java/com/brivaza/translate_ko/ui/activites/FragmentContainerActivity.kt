/*
 * Hosts one fragment handed over in memory rather than through the intent, with a status bar style
 * chosen by a string extra. open stores the fragment in App under this activity's class and then
 * starts the activity. initView takes the fragment back from that store and adds it. If no
 * fragment is found, the activity finishes at once.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Context
import android.content.Intent
import ui.base.BaseFragment
import ui.base.StatusBarStyle.Styles
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.utils.startActivityWithConfig

class FragmentContainerActivity : KorActivity() {
    companion object {
        fun open(context: Context, fragment: BaseFragment, statusBarStyle: String?) {
            // The fragment must be stored before the activity starts, because initView looks it up
            // under the same class key.
            App.getApp().dispatch(FragmentContainerActivity::class, fragment)
            context.startActivityWithConfig(FragmentContainerActivity::class.java) { intent: Intent ->
                statusBarStyle?.let {
                    intent.putExtra("statusBar", statusBarStyle)
                }
            }
        }
    }

    /**
     * A missing or unknown style key falls back to WHITE. The keys are the names the Styles were
     * created with.
     */
    override fun getStatusBarStyle() =
        when (intent.getStringExtra("statusBar")) {
            "BLUE" -> Styles.BLUE
            "WHITE" -> Styles.WHITE
            "LIGHT_GRAY" -> Styles.LIGHT_GRAY
            "TRANS" -> Styles.TRANS
            "TRANS_LIGHT" -> Styles.TRANS_LIGHT
            "TRANS_NO_PADDING" -> Styles.TRANS_NO_PADDING
            "TRANS_LIGHT_NO_PADDING" -> Styles.TRANS_LIGHT_NO_PADDING
            else -> null
        } ?: Styles.WHITE


    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun initView() {
        // Looks up, under this class key, the fragment stored by open.
        val fragment = App.getApp().removeScope<BaseFragment>(FragmentContainerActivity::class)

        val result = fragment?.let {
            // When the fragment calls stopCondition, the host activity finishes.
            fragment.stopCondition = {
                finish()
                true
            }
            // commit returns an Int, so result is non-null whenever a fragment was found and is
            // null only when the lookup gave nothing, which leads to finish below.
            supportFragmentManager.beginTransaction().add(R.id.fm_fragment_container, it).commit()
        }
        if (result == null) {
            finish()
        }
    }
}
