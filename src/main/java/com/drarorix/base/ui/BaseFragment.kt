/*
 * Base fragment that logs its lifecycle steps to standard output, sets up an optional header back
 * button and passes loading display to a LoadingHelper. Once the view exists, it shows or hides
 * the back view from the "KEY_SHOW_BACK" argument, then calls the subclass's initView, then
 * attaches a BackClickListener. Subclasses must implement initView and cannot override
 * handleValue.
 */
package com.drarorix.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivaza.base.ui.activity.BackClickListener
import com.drarorix.base.R

abstract class BaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId), RichTypes {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("${javaClass.simpleName} onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val cname = javaClass.simpleName
        println("$cname onCreateView")
        val fragmentManager = childFragmentManager
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("${javaClass.simpleName} onDestroy")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backView = view.findViewById<View>(R.id.iv_header_back)
        if(backView!=null){
            // A missing arguments bundle or a missing key both fall back to true, so the back view
            // shows by default.
            val showBack = arguments?.getBoolean("KEY_SHOW_BACK", true)?:true
            backView.visibility = if(showBack) View.VISIBLE else View.GONE
        }
        initView()
        // The view is looked up again here, so the listener is attached only when the layout
        // contains a back view.
        view.findViewById<View>(R.id.iv_header_back)?.setOnClickListener(BackClickListener(11, this))
    }

    abstract fun initView()

    final override fun handleValue(code: Long?, value: Boolean) {

    }

    private var state: Int = 0

    private val loadingHelper = LoadingHelper()

    override fun showLoading() {
        loadingHelper.show(this, null, false)
    }

    override fun dismissLoading() {
        loadingHelper.hide()
    }

}
