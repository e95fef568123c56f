/*
 * Finds four widgets by id inside a View's subtree, and each read repeats the search. The declared
 * property type fixes the generic type of findViewById.
 */
package kotlinx.android.synthetic.main.activity_user_info.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.top_back: ImageView
  get() = findViewById(R.id.top_back)

val View.ll_info_container: LinearLayout
  get() = findViewById(R.id.ll_info_container)

val View.btn_logout: Button
  get() = findViewById(R.id.btn_logout)

val View.tv_delete_user: TextView
  get() = findViewById(R.id.tv_delete_user)
