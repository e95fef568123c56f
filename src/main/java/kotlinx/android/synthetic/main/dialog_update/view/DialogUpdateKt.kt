/*
 * Extension properties that fetch the update dialog's two buttons, close image, download progress
 * bar and two text views from any View by resource id. Each read searches that view and its
 * descendants again, since nothing is stored.
 */
package kotlinx.android.synthetic.main.dialog_update.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brivaza.translate_ko.R

/**
 * The result is null when no view in the tree has this id, so callers must handle that case.
 */
public val View.btn_update_cancle
    get() = findViewById<Button>(R.id.btn_update_cancle)

public val View.btn_update_confirm
    get() = findViewById<Button>(R.id.btn_update_confirm)

public val View.iv_update_close
    get() = findViewById<ImageView>(R.id.iv_update_close)

public val View.pb_download_progressbar
    get() = findViewById<ProgressBar>(R.id.pb_download_progressbar)

public val View.tv_error_tips
    get() = findViewById<TextView>(R.id.tv_error_tips)

public val View.tv_update_app_info
    get() = findViewById<TextView>(R.id.tv_update_app_info)
