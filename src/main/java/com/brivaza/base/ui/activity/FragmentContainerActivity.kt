/*
 * Hosts any BaseFragment, named by its class, inside one generic activity. open packs the class
 * name and arguments into the launch intent. initView rebuilds the fragment from those extras
 * through the fragment factory and shows it in fragmentContainer. initView also attaches a status
 * bar padding helper to the root content view, and shows the title bar only when a title extra is
 * present.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.brivaza.base.R
import com.brivaza.base.databinding.ActivityFragmentContainerBinding
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.StatusBarPaddingListener
import com.brivaza.base.utils.StatusBarPadder
import com.brivaza.base.utils.openActivity

class FragmentContainerActivity : VBActivity<ActivityFragmentContainerBinding>() {

    companion object {

        private const val KEY_BUNDLE = "KEY_BUNDLE"

        private const val KEY_FRAGMENT = "KEY_FRAGMENT"

        private const val KEY_ACTIVITY_TITLE = "KEY_ACTIVITY_TITLE"

        private const val KEY_SHOW_BACK = "KEY_SHOW_BACK"

        private const val KEY_PADDING_STATUS_BAR = "KEY_PADDING_STATUS_BAR"

        @JvmField
        val DEFAULT_FLAGS: Int = 0

        /**
         * 在Activity中使用fragment
         */
        fun open(context: Context, className: Class<*>, bundle: Bundle? = null) {
            // The caller's bundle is reused as the same object, so the flags added here also land
            // in the caller's Bundle.
            val arguments = bundle ?: Bundle()
            arguments.putBoolean(KEY_PADDING_STATUS_BAR, true)
            context.openActivity(FragmentContainerActivity::class.java) {
                //没有标题时显示返回按钮
                arguments.putBoolean(KEY_SHOW_BACK, true)
                putExtra(KEY_BUNDLE, arguments)
                putExtra(KEY_FRAGMENT, className.name)
            }
        }
    }


    override fun initView() {
        StatusBarPadder().apply {
            activity = this@FragmentContainerActivity

            (findViewById<FrameLayout>(android.R.id.content)).getChildAt(0).let {
                view = it
                it.viewTreeObserver.addOnGlobalLayoutListener(StatusBarPaddingListener(this))
                // This cast holds because the view's parent is the FrameLayout found above.
                layoutParams = it.layoutParams as FrameLayout.LayoutParams
            }
        }
        // Without a fragment class name there is nothing to show, so the activity closes and
        // initView returns early.
        val fragmentName = intent.getStringExtra(KEY_FRAGMENT) ?: run {
            finish()
            return
        }
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        val title = intent.getStringExtra(KEY_ACTIVITY_TITLE)
        if (title != null) {
            binding.container.visibility = View.VISIBLE
            binding.titleText.text = title
        }else {
            binding.container.visibility = View.GONE
        }

        // The instance must be a BaseFragment or the cast throws. Its back handling is routed to
        // finish, so back closes this whole activity.
        supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            .let {
                val baseFragment = (it as BaseFragment)
                if (bundle != null) {
                    baseFragment.arguments = bundle
                }
                baseFragment.backInterceptor = {
                    finish()
                    true
                }
                with(baseFragment) { supportFragmentManager.showSelf(R.id.fragmentContainer, false) }
            }
    }
}
