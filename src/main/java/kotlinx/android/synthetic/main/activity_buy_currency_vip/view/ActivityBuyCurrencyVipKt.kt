/*
 * Extension properties on any View that look up the same eight ids of the buy-currency-VIP layout
 * among that view and its descendants with View.findViewById. Unlike the Activity and Fragment
 * versions, they use no u5d0 cast and no !!.
 */
package kotlinx.android.synthetic.main.activity_buy_currency_vip.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The inferred type is the platform type ImageView!, so a missing id returns null without an error
 * here. The NullPointerException only appears where the result is used.
 */
public val View.cbVipAgree
  get() = findViewById<ImageView>(com.brivaza.translate_ko.R.id.cb_vip_agree)

public val View.layout_vip_privileges_container
  get() = findViewById<View>(com.brivaza.translate_ko.R.id.layout_vip_privileges_container)

public val View.llUserRead
  get() = findViewById<LinearLayout>(com.brivaza.translate_ko.R.id.ll_userRead)

public val View.ll_vip_user_container
  get() = findViewById<LinearLayout>(com.brivaza.translate_ko.R.id.ll_vip_user_container)

public val View.rv_vip_list
  get() = findViewById<RecyclerView>(com.brivaza.translate_ko.R.id.rv_vip_list)

public val View.top_back
  get() = findViewById<ImageView>(com.brivaza.translate_ko.R.id.top_back)

public val View.tvUserRead
  get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.tv_userRead)

public val View.tv_user_info
  get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.tv_user_info)
