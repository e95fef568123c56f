/*
 * Nullable View extensions for the same ids that the fm_trans_edit Activity and Fragment accessors
 * use. They need no u5d0 receiver, call findViewById on each read, and return null instead of
 * throwing when the id is absent.
 */
package kotlinx.android.synthetic.main.fm_trans_edit.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

public val View.btn_cancle: TextView?
    get() = findViewById(2131296367)

public val View.btn_clear: TextView?
    get() = findViewById(2131296368)

public val View.btn_paste: TextView?
    get() = findViewById(2131296383)

public val View.btn_trans: TextView?
    get() = findViewById(2131296389)

public val View.fm_ad_container: LinearLayout?
    get() = findViewById(2131296532)

public val View.iv_trans_img: TextView?
    get() = findViewById(2131296624)

public val View.layout_head_title: View?
    get() = findViewById(2131296641)

public val View.layout_trans_input: View?
    get() = findViewById(2131296658)
