/*
 * Exposes the login-choice dialog's two buttons and two images as properties on Activity and
 * Fragment. Each public property casts its receiver to u5d0 and reads a private u5d0 property.
 * That private property passes the receiver, the resource id and the expected widget class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.diloag_select_login

import android.app.Activity
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private inline val u5d0.btn_login_by_wx
    get() = findViewByIdCached(this, R.id.btn_login_by_wx, Button::class.java)

private inline val u5d0.btn_login_phone
    get() = findViewByIdCached(this, R.id.btn_login_phone, Button::class.java)

private inline val u5d0.iv_app_icon
    get() = findViewByIdCached(this, R.id.iv_app_icon, ImageView::class.java)

private inline val u5d0.iv_close
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity is not a u5d0, so these properties only
 * work on such a receiver.
 */
public val Activity.btn_login_by_wx
    get() = (this as u5d0).btn_login_by_wx

public val Activity.btn_login_phone
    get() = (this as u5d0).btn_login_phone

public val Activity.iv_app_icon
    get() = (this as u5d0).iv_app_icon

public val Activity.iv_close
    get() = (this as u5d0).iv_close

/**
 * The Fragment versions use the same cast, so they fail the same way for a Fragment that is not a
 * u5d0.
 */
public val Fragment.btn_login_by_wx
    get() = (this as u5d0).btn_login_by_wx

public val Fragment.btn_login_phone
    get() = (this as u5d0).btn_login_phone

public val Fragment.iv_app_icon
    get() = (this as u5d0).iv_app_icon

public val Fragment.iv_close
    get() = (this as u5d0).iv_close
