/*
 * Gives Activity and Fragment receivers typed access to five views of the head title layout. Each
 * public getter casts its receiver to u5d0. A private inline getter on u5d0 then calls
 * findViewByIdCached with the receiver, the view id and the expected class, and applies !! to the
 * result. A receiver that is not a u5d0, or a lookup that returns null, throws when the property
 * is read rather than giving null.
 */
package kotlinx.android.synthetic.main.layout_head_title

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.cl_title_container: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.cl_title_container, ConstraintLayout::class.java)!!

/**
 * The cast runs on every read, so an Activity that is not a u5d0 fails with ClassCastException
 * each time this property is accessed.
 */
public val Activity.cl_title_container: ConstraintLayout
    get() = (this as u5d0).cl_title_container

/**
 * The Fragment itself must be a u5d0, because the cast is applied to the Fragment and not to its
 * host Activity.
 */
public val Fragment.cl_title_container: ConstraintLayout
    get() = (this as u5d0).cl_title_container

private val u5d0.iv_user_icon_title: AppCompatImageView
    inline get() = findViewByIdCached(this, R.id.iv_user_icon_title, AppCompatImageView::class.java)!!

public val Activity.iv_user_icon_title: AppCompatImageView
    get() = (this as u5d0).iv_user_icon_title

public val Fragment.iv_user_icon_title: AppCompatImageView
    get() = (this as u5d0).iv_user_icon_title

private val u5d0.ll_vip_container: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_vip_container, LinearLayout::class.java)!!

public val Activity.ll_vip_container: LinearLayout
    get() = (this as u5d0).ll_vip_container

public val Fragment.ll_vip_container: LinearLayout
    get() = (this as u5d0).ll_vip_container

private val u5d0.tv_nick_name_title: TextView
    inline get() = findViewByIdCached(this, R.id.tv_nick_name_title, TextView::class.java)!!

public val Activity.tv_nick_name_title: TextView
    get() = (this as u5d0).tv_nick_name_title

public val Fragment.tv_nick_name_title: TextView
    get() = (this as u5d0).tv_nick_name_title

private val u5d0.tv_user_vip: TextView
    inline get() = findViewByIdCached(this, R.id.tv_user_vip, TextView::class.java)!!

public val Activity.tv_user_vip: TextView
    get() = (this as u5d0).tv_user_vip

public val Fragment.tv_user_vip: TextView
    get() = (this as u5d0).tv_user_vip
