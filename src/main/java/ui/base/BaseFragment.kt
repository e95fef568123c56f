/*
 * Base fragment that blocks touches from passing through, wires a back title to popSelf and keeps
 * the back-stack id of its last commit in stackId. popSelf pops to that id inclusively, or removes
 * the fragment directly when stackId is -1, and then resets it. stopCondition lets a caller veto
 * pops that are not forced. Loading calls go to this fragment's own LoadingHelper.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.strings.R
import com.drarorix.base.ui.LoadingHelper

abstract class BaseFragment(
    layoutId: Int,
    val touchBlocking: Boolean = true
) : Fragment(layoutId), LoadingCallbacks,
    com.cytavel.kace.AndroidExtensions by com.cytavel.kace.CachedViewOwner() {

    /**
     * Back-stack id from the last commit; -1 means the fragment is not on the back stack.
     */
    var stackId = -1
    private var loadingHelper = LoadingHelper()
    var stopCondition: (() -> Boolean)? = null

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        loadingHelper.show(this, delay, cancelable)
    }

    override fun hideLoading() {
        loadingHelper.hide()
    }

    open fun popSelf(force:Boolean = false) {
        if (!isAdded)
            return
        // Popping after state is saved would throw, so the call is dropped instead.
        if (parentFragmentManager.isStateSaved)
            return
        if (!force) {
            val f = stopCondition
            if (f?.invoke() == true) {
                return
            }
        }
        if (stackId >= 0) {
            // The inclusive pop also removes every entry above this one.
            parentFragmentManager.popBackStack(stackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        stackId = -1
    }

    fun showInStack(fmanager: FragmentManager, containerId: Int) {
        if (fmanager.isStateSaved)
            return
        val old = fmanager.findFragmentById(containerId)
        var lastStatckId = -1
        if (old != null) {
            if (old is BaseFragment) {
                lastStatckId = old.stackId
                // Forcing the old fragment's pop bypasses its stopCondition, so the replacement is
                // not vetoed.
                old.popSelf(true)
            } else {
                fmanager.beginTransaction().remove(old).commit()
            }
        }
        val transaction = fmanager.beginTransaction()
            .add(containerId, this)
        // A back-stack entry is added only when the replaced fragment had one; for an empty
        // container lastStatckId stays -1, nothing is pushed, commit() returns -1 and popSelf
        // later removes directly.
        if (lastStatckId >= 0) {
            transaction.addToBackStack(this::class.java.simpleName)
        }
        stackId = transaction.commit()
        println("lastStatckId=$lastStatckId,statckId=$stackId,this=$this")
    }

    fun attachTo(fm: BaseFragment) {
        if (fm.isStateSaved)
            return
        val transaction = fm.parentFragmentManager
        // fm.id is the container fm sits in, so this fragment takes fm's place there.
        showInStack(transaction, fm.id)
        this.stopCondition = fm.stopCondition
    }

    fun showSelf(fm: FragmentManager, containerId: Int?) {
        if (fm.isStateSaved)
            return
        val transaction = fm.beginTransaction()
        if (containerId != null)
            // With no container the fragment is added without a view container, tagged by its
            // class name.
            transaction.replace(containerId, this)
        else
            transaction.add(this, this::class.java.name)
        // Always pushed, so stackId holds a real back-stack id and popSelf pops instead of
        // removing.
        transaction.addToBackStack(this::class.java.simpleName)
        stackId = transaction.commit()
        println("showSelf, startId=$stackId,this=$this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("${javaClass.simpleName} onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        println("${javaClass.simpleName} onCreateView")
        this.childFragmentManager
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //消费所有触摸事件，防止点击穿透到下层
        if (touchBlocking)
            view.setOnTouchListener { _, _ -> true }
        // The title stays visible unless arguments set KEY_SHOW_BACK to false; missing arguments
        // count as true.
        view.findViewById<View>(R.id.tv_top_title)?.visibility = if (arguments?.getBoolean("KEY_SHOW_BACK", true) ?: true) View.VISIBLE else View.GONE
        setupViews()
        // Set after setupViews, so it replaces any title click listener a subclass sets there.
        view.findViewById<View>(R.id.tv_top_title)?.setOnClickListener { popSelf() }
    }

    override fun onDestroy() {
        super.onDestroy()
        println("${javaClass.simpleName} onDestroy")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        loadingHelper.hide()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    abstract fun setupViews()
}
