package com.brivaza.translate_ko.ui.activites

import android.content.Context
import android.content.Intent
import ui.base.BaseFragment
import ui.base.StatusBarStyle.Styles
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import f.a0.W2

class FragmentContainerActivity : KorActivity() {
    companion object {
        fun open(context: Context, fragment: BaseFragment, statusBarStyle: String?) {
            // The fragment instance is parked in the app scope under this class and taken back in
            // initView. Only the style string travels in the intent.
            App.getApp().addScope(FragmentContainerActivity::class, fragment)
            context.W2(FragmentContainerActivity::class.java) { intent: Intent ->
                statusBarStyle?.let {
                    intent.putExtra("statusBar", statusBarStyle)
                }
            }
        }
    }

    /**
     * A missing or unknown style key falls back to WHITE.
     */
    override fun getStatusBarStyle() =
        when (intent.getStringExtra("statusBar")) {
            Styles.BLUE.key -> Styles.BLUE
            Styles.WHITE.key -> Styles.WHITE
            Styles.LIGHT_GRAY.key -> Styles.LIGHT_GRAY
            Styles.TRANS.key -> Styles.TRANS
            Styles.TRANS_LIGHT.key -> Styles.TRANS_LIGHT
            Styles.TRANS_NO_PADDING.key -> Styles.TRANS_NO_PADDING
            Styles.TRANS_LIGHT_NO_PADDING.key -> Styles.TRANS_LIGHT_NO_PADDING
            else -> null
        } ?: Styles.WHITE


    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun initView() {
        // removeScope takes the fragment out, so each open delivers it once. When nothing is
        // stored, result stays null and the activity finishes.
        val fragment = App.getApp().removeScope(FragmentContainerActivity::class) as BaseFragment?

        val result = fragment?.let {
            // The fragment's stopCondition closes this activity and returns true.
            fragment.stopCondition = {
                finish()
                true
            }
            supportFragmentManager.beginTransaction().add(R.id.fm_fragment_container, it).commit()
        }
        if (result == null) {
            finish()
        }
    }
}
