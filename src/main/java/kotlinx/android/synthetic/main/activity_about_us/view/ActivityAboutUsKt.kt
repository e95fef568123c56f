package kotlinx.android.synthetic.main.activity_about_us.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivaza.translate_ko.R

/**
 * Property accessor of View with id: ll_setting_container
 */
public val View.ll_setting_container
	get() = findViewById<LinearLayout>(R.id.ll_setting_container)

/**
 * Property accessor of View with id: top_back
 */
public val View.top_back
	get() = findViewById<TextView>(R.id.top_back)

/**
 * Property accessor of View with id: tv_about_us
 */
public val View.tv_about_us
	get() = findViewById<TextView>(R.id.tv_about_us)

/**
 * Property accessor of View with id: tv_version
 */
public val View.tv_version
	get() = findViewById<TextView>(R.id.tv_version)
