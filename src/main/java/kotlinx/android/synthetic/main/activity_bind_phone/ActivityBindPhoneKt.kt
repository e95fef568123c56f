package kotlinx.android.synthetic.main.activity_bind_phone

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Property accessor of View with id: btn_bind
 */
val Activity.btn_bind
	/**
	 * Each read casts the Activity to u5d0, and an Activity without that interface throws
	 * ClassCastException. The class argument fixes the type of the returned view.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.btn_bind, Button::class.java)!!

/**
 * Property accessor of View with id: et_password
 */
val Activity.et_password
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_password, EditText::class.java)!!

/**
 * Property accessor of View with id: et_password_confrim
 */
val Activity.et_password_confrim
	/**
	 * The property keeps the id's spelling "confrim". Renaming only one side breaks the R.id
	 * reference.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_password_confrim, EditText::class.java)!!

/**
 * Property accessor of View with id: et_phone
 */
val Activity.et_phone
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_phone, EditText::class.java)!!

/**
 * Property accessor of View with id: et_verify_code
 */
val Activity.et_verify_code
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_verify_code, EditText::class.java)!!

/**
 * Property accessor of View with id: fl_verify_code
 */
val Activity.fl_verify_code
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.fl_verify_code, FrameLayout::class.java)!!

/**
 * Property accessor of View with id: top_back
 */
val Activity.top_back
	/**
	 * top_back is typed ImageView here and TextView in the about-us package, so importing both
	 * packages makes the name ambiguous.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

/**
 * Property accessor of View with id: btn_bind
 */
val Fragment.btn_bind
	/**
	 * As with the Activity accessors, the cast is checked only at access time, so a Fragment not
	 * implementing u5d0 fails on first use rather than at compile time.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.btn_bind, Button::class.java)!!

/**
 * Property accessor of View with id: et_password
 */
val Fragment.et_password
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_password, EditText::class.java)!!

/**
 * Property accessor of View with id: et_password_confrim
 */
val Fragment.et_password_confrim
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_password_confrim, EditText::class.java)!!

/**
 * Property accessor of View with id: et_phone
 */
val Fragment.et_phone
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_phone, EditText::class.java)!!

/**
 * Property accessor of View with id: et_verify_code
 */
val Fragment.et_verify_code
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_verify_code, EditText::class.java)!!

/**
 * Property accessor of View with id: fl_verify_code
 */
val Fragment.fl_verify_code
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.fl_verify_code, FrameLayout::class.java)!!

/**
 * Property accessor of View with id: top_back
 */
val Fragment.top_back
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

/**
 * These private variants take u5d0 directly, so callers in this file need no cast. They are not
 * visible outside this file.
 */
private val u5d0.btn_bind
	get() = findViewByIdCached(this, R.id.btn_bind, Button::class.java)

private val u5d0.et_password
	get() = findViewByIdCached(this, R.id.et_password, EditText::class.java)

private val u5d0.et_password_confrim
	get() = findViewByIdCached(this, R.id.et_password_confrim, EditText::class.java)

private val u5d0.et_phone
	get() = findViewByIdCached(this, R.id.et_phone, EditText::class.java)

private val u5d0.et_verify_code
	get() = findViewByIdCached(this, R.id.et_verify_code, EditText::class.java)

private val u5d0.fl_verify_code
	get() = findViewByIdCached(this, R.id.fl_verify_code, FrameLayout::class.java)

private val u5d0.top_back
	get() = findViewByIdCached(this, R.id.top_back, ImageView::class.java)
