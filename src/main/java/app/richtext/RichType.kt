/*
 * Describes one kind of rich cell: a tag matched against cell types, an integer view type, and an
 * optional layout. createView inflates the layout when it is set. Otherwise it calls
 * createDefaultView, which throws unless a subclass overrides it.
 */
package app.richtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class RichType(var tag: String, private var type: Int, var layoutRes: Int?) : RichTypeSpec {

    override fun getType(): Int {
        return type
    }

    /**
     * override it when layoutRes is null
     */
    open fun createDefaultView(parent: ViewGroup): View {
        throw RuntimeException("必须设置resid或者重写createView方法")
    }

    override fun createView(parent: ViewGroup): View {
        return if (layoutRes != null) {
            // attachToRoot is false because RecyclerView attaches the view itself.
            LayoutInflater.from(parent.context).inflate(layoutRes!!, parent, false)
        } else {
            createDefaultView(parent)
        }
    }

    /**
     * Matching is exact and case-sensitive. A null tag never matches here, because this.tag is
     * non-null.
     */
    open fun matchesTag(tag: String?): Boolean {
        return this.tag == tag
    }

}
