/*
 * Base class for selectable-list binders whose items are FlagBean wrappers. buildAdapter returns a
 * SelectedAdapter configured with this binder's mode and click-select flag. Every item uses view
 * type 0. Each holder inflates its own view binding and forwards binds to the subclass's bindData.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ViewBindingCreator
import com.brivaza.base.bean.FlagBean

abstract class SelectBinder<T, V : ViewBinding> constructor(
    val clickSelect: Boolean = true,
    val mode: SelectedAdapter.MODE = SelectedAdapter.MODE.SINGLE
) : IAdapterBinder<FlagBean<T>>, ViewBindingCreator<V> {

    override fun buildAdapter(): RVSimpleAdapter<FlagBean<T>> {
        return SelectedAdapter<T>(mode,clickSelect, this)
    }

    override fun getViewType(adapter: RVSimpleAdapter<FlagBean<T>>, position: Int): Int {
        return 0
    }

    abstract fun bindData(
        adapter: SelectedAdapter<T>,
        vb: V,
        data: FlagBean<T>,
        index: Int
    )

    override fun createHolder(
        adapter: RVSimpleAdapter<FlagBean<T>>,
        parent: ViewGroup,
        viewType: Int
    ): VBHolder<FlagBean<T>, V> {
        val inflater = LayoutInflater.from(parent.context)
        // inflate comes from ViewBindingCreator; attachToParent is false because RecyclerView
        // attaches item views itself.
        val binding = inflate(inflater, parent, false)
        return object : VBHolder<FlagBean<T>, V>(binding) {
            override fun bind(adapter: RVSimpleAdapter<FlagBean<T>>, data: FlagBean<T>, index: Int) {
                // The cast works only when the adapter came from this binder's buildAdapter; a
                // plain RVSimpleAdapter here throws ClassCastException.
                this@SelectBinder.bindData(adapter as SelectedAdapter<T>, binding, data, index)
            }
        }
    }
}
