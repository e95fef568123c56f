/*
 * Exposes the same eight translation-input ids as properties on any View, for use where a View
 * rather than a u5d0 Activity or Fragment holds the layout. Each getter calls View.findViewById on
 * its receiver, searching that view and its descendants on every access, with no cast to u5d0 and
 * no !!.
 */
package kotlinx.android.synthetic.main.layout_trans_input.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

val View.btn_camera: ImageView
  inline get() = findViewById(R.id.btn_camera)

val View.et_input: EditText
  inline get() = findViewById(R.id.et_input)

val View.iv_engine_switcher: AppCompatImageView
  inline get() = findViewById(R.id.iv_engine_switcher)

val View.iv_to_trans_image: ImageView
  inline get() = findViewById(R.id.iv_to_trans_image)

/**
 * Declared as View, so type inference asks findViewById for a plain View here.
 */
val View.layout_change_language: View
  inline get() = findViewById(R.id.layout_change_language)

val View.layout_input_container: ConstraintLayout
  inline get() = findViewById(R.id.layout_input_container)

val View.tv_edit_length_tips: TextView
  inline get() = findViewById(R.id.tv_edit_length_tips)

val View.tv_engine_settings: TextView
  inline get() = findViewById(R.id.tv_engine_settings)
