/*
 * Fragment base that places itself in a FragmentManager. It can show itself, take over a container
 * from the fragment already there, and close itself by popping its own back-stack entry or by
 * removing itself. stackId keeps the commit id and stackTag names the back-stack entry, so closing
 * can find its own transaction. The final onViewCreated consumes touches, applies status bar
 * padding and back-button visibility from the argument keys, then calls setupViews and initView in
 * that order. Loading UI goes through a LoadingHelper and is dismissed when state is saved. The
 * debug logger is off by default.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brivaza.base.R
import com.brivaza.base.ui.UILoadingable
import com.brivaza.base.ui.LoadingHelper
import com.brivaza.base.utils.DebugLogger
import com.brivaza.base.utils.ScreenUtils

abstract class BaseFragment(private val consumeTouch: Boolean = true) : Fragment(),
    UILoadingable {

    /**
     * Returning true blocks a close that is not forced. A forced close ignores it.
     */
    var backInterceptor: (() -> Boolean)? = null
    /**
     * This holds the id from commit, which is non-negative only when the transaction went on the
     * back stack; otherwise it is -1.
     */
    var stackId = -1

    open val logger = DebugLogger().also {
        val simpleName = javaClass.simpleName
        // The tag is cut to 23 characters, the log tag length limit on older Android versions.
        it.tag = if (simpleName.length > 23) simpleName.substring(0, 23) else simpleName
        it.enabled = false
    }

    enum class Keys {
        KEY_SHOW_BACK, KEY_PADDING_STATUS_BAR
    }

    /**
     * Closes this fragment whatever its back interceptor says.
     */
    fun removeSelf() = closeSelf(true)

    fun closeSelf(force: Boolean) {
        // A fragment that is not added, or whose state is saved, silently stays.
        if (!isAdded || isStateSaved) return
        if (!force && backInterceptor?.invoke() == true) return

        // An inclusive pop also removes any entries stacked above this one. For example, with
        // stackId 5 and entries 5 and 6, both go.
        if (stackId >= 0) {
            parentFragmentManager.popBackStack(
                stackId,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            stackId = -1
        } else {
            // With no back-stack entry the fragment is just removed; state loss is allowed so
            // closing works late in the lifecycle.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
        stackId = -1
    }

    /**
     * 在给定Fragment所在的容器中替换成自己
     */
    fun replaceFragment(fragment: BaseFragment) {
        // Passing null for addToBackStack lets the old fragment's back-stack state decide whether
        // this one is stacked.
        if (!fragment.isStateSaved) {
            fragment.parentFragmentManager.replaceInContainer(fragment.id, null)
        }
    }

    /**
     * 替换掉容器中的旧Fragment，并继承其部分参数
     */
    fun FragmentManager.replaceInContainer(@IdRes containerId: Int, addToBackStack: Boolean?) {
        if (isStateSaved) return

        val oldFragment = findFragmentById(containerId)
        var isRemove = true
        if (oldFragment!=null){
            if (oldFragment is BaseFragment) {
                oldFragment.apply {
                    val findFragment = findFragmentByTag(stackTag) // 根据tag去找旧的fragment
                    logger.log("stackId = $stackId, findFragment=$findFragment")
                    // isRemove is true when the old fragment had a back-stack entry. When
                    // addToBackStack is null, the new fragment is then stacked too.
                    isRemove = stackId >= 0
                    if (arguments != null) {
                        // The old arguments are copied with only the Keys names kept. For example,
                        // {KEY_SHOW_BACK=false, id=3} becomes {KEY_SHOW_BACK=false}, which is
                        // merged into this fragment's arguments and overrides the same keys.
                        val arg = Bundle(arguments)
                        val keys: List<String?> = enumValues<BaseFragment.Keys>().map { key ->
                            key.name
                        }
                        val keySet = arg.keySet().toList()
                        for (key in keySet) {
                            if (keys.contains(key)) {
                                logger.log("copy bundle $key")
                            } else {
                                arg.remove(key)
                            }
                        }
                        when (this@BaseFragment.arguments) {
                            null -> {
                                this@BaseFragment.arguments = arg
                            }

                            else -> {
                                this@BaseFragment.requireArguments().putAll(arg)
                            }
                        }
                    }
                    // This fragment takes over the old interceptor, then the old fragment is
                    // closed by force, so its interceptor cannot block the replacement.
                    this@BaseFragment.backInterceptor = backInterceptor
                    closeSelf(true)
                }
            } else {
                // A fragment that is not a BaseFragment is removed with a plain commit, and
                // isRemove stays true.
                beginTransaction().remove(oldFragment).commit()
            }
        }

        val stack = addToBackStack ?: isRemove

        // This is an add, not a replace, because the old fragment was already closed or removed
        // above.
        val transaction = beginTransaction().add(containerId, this@BaseFragment)
        if (stack) {
            transaction.addToBackStack(stackTag)
        }
        stackId = transaction.commit()
    }

    /**
     * Adds this fragment to fm (see FragmentManager.showSelf).
     */
    @JvmName("showSelfIn")
    fun showSelf(fm: FragmentManager, @IdRes containerId: Int?, addToBackStack: Boolean) =
        fm.showSelf(containerId, addToBackStack)

    /**
     * A null containerId adds the fragment without a view, tagged with its class name.
     */
    fun FragmentManager.showSelf(
        @IdRes containerId: Int?, addToBackStack: Boolean
    ) {
        // Nothing happens, and stackId is unchanged, when the manager has saved state or is
        // destroyed.
        if (isStateSaved || isDestroyed) return

        val transaction = beginTransaction()
        if (containerId != null) {
            transaction.add(containerId, this@BaseFragment)
        } else {
            transaction.add(this@BaseFragment, this@BaseFragment.javaClass.name)
        }
        if (addToBackStack) {
            transaction.addToBackStack(stackTag)
        }
        stackId = transaction.commit()
        logger.log("showSelf, startId=$stackId,this=$this")
    }

    val stackTag: String
        get() {
            // The instance hash code is appended so two fragments of the same class get separate
            // back-stack names.
            return javaClass.name + "-" + hashCode()
        }


    /**
     * An override that does not call super skips onViewsReady.
     */
    protected open fun setupViews(view: View) {
        // 子类应该重写此方法来初始化其UI组件。
        onViewsReady()
    }

    open fun onViewsReady() {

    }

    /**
     * Runs last in onViewCreated, after setupViews.
     */
    open fun initView(view: View, savedInstanceState: Bundle?) {
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Loading is dismissed here so that no loading dialog is saved and restored.
        dismissLoading() // 不保存加载状态
    }

    override fun dismissLoading() {
        loadingHelper.dismiss()
    }

    // UILoadingable implementation
    final override fun showLoading(delayMillis: Long?, canCancelable: Boolean) {
        loadingHelper.show(this, delayMillis, canCancelable)
    }

    private val loadingHelper = LoadingHelper()


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = javaClass.simpleName.plus(" onCreate")
        logger.log(tag)
    }


    override fun onDestroy() {
        super.onDestroy()
        val s = javaClass.simpleName.plus(" onDestroy")
        logger.log(s)
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (consumeTouch) {
            view.setOnTouchListener(ConsumeTouchListener())
        }
        // Top padding is set to the status bar height only when the key is explicitly true. This
        // also resets the other three sides to zero.
        if (arguments?.getBoolean(Keys.KEY_PADDING_STATUS_BAR.name, false) == true) {
            view.setPadding(0, ScreenUtils.statusBarHeight(requireContext()), 0, 0)
        }
        view.findViewById<View>(R.id.ui_topbar_back)?.apply {
            // The back button stays visible unless KEY_SHOW_BACK is explicitly false; missing
            // arguments or a missing key mean visible.
            visibility =
                if (arguments?.getBoolean(Keys.KEY_SHOW_BACK.name, true) != false) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.ui_topbar_back)?.setOnClickListener(
            FragmentBackClickListener(this, 0)
        )

        // setupViews, and through it onViewsReady, runs before initView, so initView sees views
        // that are already set up.
        setupViews(view)
        initView(view, savedInstanceState)
    }
}
