/*
 * Iterates a ViewGroup's children by index; remove decrements index before removing, so the child
 * shifted into that slot comes next.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {
    private var index= 0
    override fun hasNext(): Boolean {
        return index<group.childCount
    }

    override  fun next(): View {
        return group.getChildAt(index++)?:throw IndexOutOfBoundsException()
    }

    override fun remove() {
        group.removeViewAt(--index)
    }

}
