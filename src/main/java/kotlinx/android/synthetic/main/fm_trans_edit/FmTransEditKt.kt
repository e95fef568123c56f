/*
 * Non-null accessors for the widgets of one screen, each offered in three forms: on Activity, on
 * Fragment, and a file-private form on u5d0. The public forms cast their receiver to u5d0. They
 * then pass it, a fixed id and the expected class to findViewByIdCached, and assert with !! that
 * the result is non-null. A receiver that is not a u5d0 fails with ClassCastException, and a
 * lookup that returns null fails with NullPointerException. Because the getters are inline, each
 * body is copied into every caller.
 */
package kotlinx.android.synthetic.main.fm_trans_edit

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

/**
 * For example, reading btn_cancle from an Activity that is a u5d0 passes that Activity twice, as
 * receiver and as first argument, together with id 2131296367 and TextView::class.java.
 */
public inline val Activity.btn_cancle: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296367, TextView::class.java)!!
        
public inline val Fragment.btn_cancle: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296367, TextView::class.java)!!
        
/**
 * Private, so only code in this file can call it. It needs no cast because the receiver is already
 * statically a u5d0.
 */
private inline val u5d0.btn_cancle: TextView
        get() = findViewByIdCached(this, 2131296367, TextView::class.java)!!
        

public inline val Activity.btn_clear: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296368, TextView::class.java)!!
        
public inline val Fragment.btn_clear: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296368, TextView::class.java)!!
        
private inline val u5d0.btn_clear: TextView
        get() = findViewByIdCached(this, 2131296368, TextView::class.java)!!
        

public inline val Activity.btn_paste: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296383, TextView::class.java)!!
        
public inline val Fragment.btn_paste: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296383, TextView::class.java)!!
        
private inline val u5d0.btn_paste: TextView
        get() = findViewByIdCached(this, 2131296383, TextView::class.java)!!
        

public inline val Activity.btn_trans: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296389, TextView::class.java)!!
        
public inline val Fragment.btn_trans: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296389, TextView::class.java)!!
        
private inline val u5d0.btn_trans: TextView
        get() = findViewByIdCached(this, 2131296389, TextView::class.java)!!
        

public inline val Activity.fm_ad_container: LinearLayout
        get() = (this as u5d0).findViewByIdCached(this, 2131296532, LinearLayout::class.java)!!
        
public inline val Fragment.fm_ad_container: LinearLayout
        get() = (this as u5d0).findViewByIdCached(this, 2131296532, LinearLayout::class.java)!!
        
private inline val u5d0.fm_ad_container: LinearLayout
        get() = findViewByIdCached(this, 2131296532, LinearLayout::class.java)!!
        

public inline val Activity.iv_trans_img: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296624, TextView::class.java)!!
        
public inline val Fragment.iv_trans_img: TextView
        get() = (this as u5d0).findViewByIdCached(this, 2131296624, TextView::class.java)!!
        
private inline val u5d0.iv_trans_img: TextView
        get() = findViewByIdCached(this, 2131296624, TextView::class.java)!!
        

public inline val Activity.layout_head_title: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296641, View::class.java)!!
        
public inline val Fragment.layout_head_title: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296641, View::class.java)!!
        
private inline val u5d0.layout_head_title: View
        get() = findViewByIdCached(this, 2131296641, View::class.java)!!
        

/**
 * Typed as plain View, so callers need a further cast to reach any widget-specific members.
 */
public inline val Activity.layout_trans_input: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296658, View::class.java)!!
        
public inline val Fragment.layout_trans_input: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296658, View::class.java)!!
        
/**
 * As with the other private forms, the !! still throws when findViewByIdCached returns null.
 */
private inline val u5d0.layout_trans_input: View
        get() = findViewByIdCached(this, 2131296658, View::class.java)!!
