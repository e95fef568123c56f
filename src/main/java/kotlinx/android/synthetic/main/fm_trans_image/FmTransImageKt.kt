/*
 * Non-null accessors for the widgets of another screen, built the same way as the fm_trans_edit
 * ones. The Activity and Fragment forms cast to u5d0, pass a fixed id and class to
 * findViewByIdCached, and apply !!, while the private u5d0 form skips the cast. Reading any of
 * them throws if the receiver is not a u5d0 or if the lookup finds nothing.
 */
package kotlinx.android.synthetic.main.fm_trans_image

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

public inline val Activity.btn_trans_to_ko: Button
        get() = (this as u5d0).findViewByIdCached(this, 2131296390, Button::class.java)!!
        
public inline val Fragment.btn_trans_to_ko: Button
        get() = (this as u5d0).findViewByIdCached(this, 2131296390, Button::class.java)!!
        
private inline val u5d0.btn_trans_to_ko: Button
        get() = findViewByIdCached(this, 2131296390, Button::class.java)!!
        

public inline val Activity.btn_trans_to_zh: Button
        get() = (this as u5d0).findViewByIdCached(this, 2131296391, Button::class.java)!!
        
public inline val Fragment.btn_trans_to_zh: Button
        get() = (this as u5d0).findViewByIdCached(this, 2131296391, Button::class.java)!!
        
private inline val u5d0.btn_trans_to_zh: Button
        get() = findViewByIdCached(this, 2131296391, Button::class.java)!!
        

/**
 * Uses the same id as container_vip_float in the fm_tab_trans_yin view accessors. Those take a
 * View receiver and return null on a miss, whereas this one throws.
 */
public inline val Activity.container_vip_float: ConstraintLayout
        get() = (this as u5d0).findViewByIdCached(this, 2131296447, ConstraintLayout::class.java)!!
        
public inline val Fragment.container_vip_float: ConstraintLayout
        get() = (this as u5d0).findViewByIdCached(this, 2131296447, ConstraintLayout::class.java)!!
        
private inline val u5d0.container_vip_float: ConstraintLayout
        get() = findViewByIdCached(this, 2131296447, ConstraintLayout::class.java)!!
        

public inline val Activity.iv_close_float: AppCompatImageView
        get() = (this as u5d0).findViewByIdCached(this, 2131296599, AppCompatImageView::class.java)!!
        
public inline val Fragment.iv_close_float: AppCompatImageView
        get() = (this as u5d0).findViewByIdCached(this, 2131296599, AppCompatImageView::class.java)!!
        
private inline val u5d0.iv_close_float: AppCompatImageView
        get() = findViewByIdCached(this, 2131296599, AppCompatImageView::class.java)!!
        

public inline val Activity.iv_to_trans_image: ImageView
        get() = (this as u5d0).findViewByIdCached(this, 2131296622, ImageView::class.java)!!
        
public inline val Fragment.iv_to_trans_image: ImageView
        get() = (this as u5d0).findViewByIdCached(this, 2131296622, ImageView::class.java)!!
        
private inline val u5d0.iv_to_trans_image: ImageView
        get() = findViewByIdCached(this, 2131296622, ImageView::class.java)!!
        

/**
 * Same name, receiver and id as layout_head_title in fm_trans_edit. Code that imports both by name
 * gets an ambiguity error, so it must alias one of them or call it fully qualified.
 */
public inline val Activity.layout_head_title: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296641, View::class.java)!!
        
public inline val Fragment.layout_head_title: View
        get() = (this as u5d0).findViewByIdCached(this, 2131296641, View::class.java)!!
        
/**
 * Visible only inside this file. Since the receiver is already a u5d0, no cast can fail here, but
 * the !! still throws when the lookup returns null.
 */
private inline val u5d0.layout_head_title: View
        get() = findViewByIdCached(this, 2131296641, View::class.java)!!
