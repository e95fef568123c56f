/*
 * Gives any View typed properties for six child views by resource id. Each getter calls
 * findViewById on every read, with the type taken from the declared property type, so nothing is
 * stored and the search covers only that view's subtree.
 */
package kotlinx.android.synthetic.main.fm_trans_image.view

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

public val View.btn_trans_to_ko: Button
    get() = findViewById(R.id.btn_trans_to_ko)

public val View.btn_trans_to_zh: Button
    get() = findViewById(R.id.btn_trans_to_zh)

public val View.container_vip_float: ConstraintLayout
    get() = findViewById(R.id.container_vip_float)

public val View.iv_close_float: AppCompatImageView
    get() = findViewById(R.id.iv_close_float)

public val View.iv_to_trans_image: ImageView
    get() = findViewById(R.id.iv_to_trans_image)

public val View.layout_head_title: View
    get() = findViewById(R.id.layout_head_title)
