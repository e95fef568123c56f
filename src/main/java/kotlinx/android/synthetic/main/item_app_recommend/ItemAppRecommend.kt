/*
 * Exposes the two recommendation-item widgets as properties on Activity and Fragment. Each getter
 * casts its receiver to u5d0 and passes the receiver, a resource id and the expected class to
 * findViewByIdCached. The cast throws ClassCastException for a receiver that is not a u5d0. The
 * trailing !! throws NullPointerException when the lookup yields null.
 */
package kotlinx.android.synthetic.main.item_app_recommend

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

public val Activity.iv_recommend_app_icon: AppCompatImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296615, AppCompatImageView::class.java)!!
    }

/**
 * The receiver is already a u5d0, so this skips the cast but otherwise makes the same call as the
 * Activity getter.
 */
private val u5d0.iv_recommend_app_icon: AppCompatImageView
    get() = findViewByIdCached(this, 2131296615, AppCompatImageView::class.java)!!

public val Activity.tv_recommend_app_name: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297096, TextView::class.java)!!
    }

private val u5d0.tv_recommend_app_name: TextView
    get() = findViewByIdCached(this, 2131297096, TextView::class.java)!!

public val Fragment.iv_recommend_app_icon: AppCompatImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296615, AppCompatImageView::class.java)!!
    }

public val Fragment.tv_recommend_app_name: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297096, TextView::class.java)!!
    }
