/*
 * View-based accessors for the activity_kor_map widgets, looked up by id under the receiver on
 * every read.
 */
package kotlinx.android.synthetic.main.activity_kor_map.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.btn_save: TextView
    get() = findViewById(R.id.btn_save)

public val View.iv_show_image: ImageView
    get() = findViewById(R.id.iv_show_image)

public val View.top_back: TextView
    get() = findViewById(R.id.top_back)
