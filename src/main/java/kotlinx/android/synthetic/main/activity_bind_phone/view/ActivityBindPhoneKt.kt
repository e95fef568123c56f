package kotlinx.android.synthetic.main.activity_bind_phone.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.brivaza.translate_ko.R

/**
 * Property accessor of View with id: btn_bind
 */
public val View.btn_bind
	get() = findViewById<Button>(R.id.btn_bind)

/**
 * Property accessor of View with id: et_password
 */
public val View.et_password
	get() = findViewById<EditText>(R.id.et_password)

/**
 * Property accessor of View with id: et_password_confrim
 */
public val View.et_password_confrim
	get() = findViewById<EditText>(R.id.et_password_confrim)

/**
 * Property accessor of View with id: et_phone
 */
public val View.et_phone
	get() = findViewById<EditText>(R.id.et_phone)

/**
 * Property accessor of View with id: et_verify_code
 */
public val View.et_verify_code
	get() = findViewById<EditText>(R.id.et_verify_code)

/**
 * Property accessor of View with id: fl_verify_code
 */
public val View.fl_verify_code
	get() = findViewById<FrameLayout>(R.id.fl_verify_code)

/**
 * Property accessor of View with id: top_back
 */
public val View.top_back
	get() = findViewById<ImageView>(R.id.top_back)
