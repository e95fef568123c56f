/*
 * Looks up the login-choice dialog's buttons and images by resource id in the tree under a given
 * View. The search runs again on every access and gives null when the id is absent.
 */
package kotlinx.android.synthetic.main.diloag_select_login.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.brivaza.translate_ko.R

public val View.btn_login_by_wx
    get() = findViewById<Button>(R.id.btn_login_by_wx)

public val View.btn_login_phone
    get() = findViewById<Button>(R.id.btn_login_phone)

public val View.iv_app_icon
    get() = findViewById<ImageView>(R.id.iv_app_icon)

public val View.iv_close
    get() = findViewById<ImageView>(R.id.iv_close)
