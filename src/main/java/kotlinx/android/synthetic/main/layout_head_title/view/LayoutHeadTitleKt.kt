/*
 * Reads the head title views from the subtree of any View receiver with findViewById. No reference
 * is kept, so each access searches again, and the lookup also works on inflated views that are not
 * attached to an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.layout_head_title.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

/**
 * Generic findViewById takes ConstraintLayout from the property type, and no explicit cast is
 * written here.
 */
public val View.cl_title_container: ConstraintLayout
    inline get() = findViewById(R.id.cl_title_container)

public val View.iv_user_icon_title: AppCompatImageView
    inline get() = findViewById(R.id.iv_user_icon_title)

public val View.ll_vip_container: LinearLayout
    inline get() = findViewById(R.id.ll_vip_container)

public val View.tv_nick_name_title: TextView
    inline get() = findViewById(R.id.tv_nick_name_title)

public val View.tv_user_vip: TextView
    inline get() = findViewById(R.id.tv_user_vip)
