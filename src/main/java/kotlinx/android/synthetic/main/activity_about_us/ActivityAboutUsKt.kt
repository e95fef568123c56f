package kotlinx.android.synthetic.main.activity_about_us

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Property accessor of View with id: ll_setting_container
 */
val Activity.ll_setting_container
	/**
	 * The receiver is cast to u5d0 on every read, so an Activity that does not implement it throws
	 * ClassCastException here instead of returning a view.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.ll_setting_container, LinearLayout::class.java)

/**
 * Property accessor of View with id: top_back
 */
val Activity.top_back
	/**
	 * Here top_back is requested as a TextView, while the bind-phone accessors request the same id
	 * as an ImageView.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)

/**
 * Property accessor of View with id: tv_about_us
 */
val Activity.tv_about_us
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_about_us, TextView::class.java)

/**
 * Property accessor of View with id: tv_version
 */
val Activity.tv_version
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_version, TextView::class.java)

/**
 * Property accessor of View with id: ll_setting_container
 */
val Fragment.ll_setting_container
	/**
	 * The cast runs only when the property is read, so a Fragment lacking u5d0 compiles but fails
	 * at that access.
	 */
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.ll_setting_container, LinearLayout::class.java)

/**
 * Property accessor of View with id: top_back
 */
val Fragment.top_back
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)

/**
 * Property accessor of View with id: tv_about_us
 */
val Fragment.tv_about_us
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_about_us, TextView::class.java)

/**
 * Property accessor of View with id: tv_version
 */
val Fragment.tv_version
	inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_version, TextView::class.java)

private val u5d0.ll_setting_container
	get() = findViewByIdCached(this, R.id.ll_setting_container, LinearLayout::class.java)

private val u5d0.top_back
	get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)

private val u5d0.tv_about_us
	get() = findViewByIdCached(this, R.id.tv_about_us, TextView::class.java)

private val u5d0.tv_version
	get() = findViewByIdCached(this, R.id.tv_version, TextView::class.java)
