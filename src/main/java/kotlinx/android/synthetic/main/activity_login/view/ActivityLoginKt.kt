/*
 * Extension properties on any View that find child widgets of the login layout by resource id.
 * Each read does a fresh findViewById search under the receiver, with no caching. Each result is
 * cast to a nullable widget type, so a missing id gives null, while an id bound to another widget
 * class throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_login.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

/**
 * Returns null when neither the receiver nor any of its descendants has this id, for example
 * before the layout is inflated into it.
 */
public val View.btn_login: Button?
    get() = findViewById(R.id.btn_login) as Button?

public val View.btn_login_wx: ImageView?
    get() = findViewById(R.id.btn_login_wx) as ImageView?

public val View.et_password: EditText?
    get() = findViewById(R.id.et_password) as EditText?

public val View.et_phone: EditText?
    get() = findViewById(R.id.et_phone) as EditText?

public val View.et_verify_code: EditText?
    get() = findViewById(R.id.et_verify_code) as EditText?

public val View.fl_verify_code: FrameLayout?
    get() = findViewById(R.id.fl_verify_code) as FrameLayout?

public val View.top_back: ImageView?
    get() = findViewById(R.id.top_back) as ImageView?

public val View.tv_login_by_verify_code: TextView?
    get() = findViewById(R.id.tv_login_by_verify_code) as TextView?

public val View.tv_register: TextView?
    get() = findViewById(R.id.tv_register) as TextView?
