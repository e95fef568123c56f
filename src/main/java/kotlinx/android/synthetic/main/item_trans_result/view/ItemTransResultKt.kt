/*
 * Exposes the views of the translation result item layout as extension properties on any View, so
 * code holding an inflated row can reach its source and target text, type labels, copy, scale,
 * speech, favourite and voice-type views. Each getter calls findViewById on the receiver every
 * time it is read, with nothing cached between reads.
 */
package kotlinx.android.synthetic.main.item_trans_result.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

/**
 * The lookup searches the receiver and its descendants; an id missing from that tree makes this
 * non-null getter throw, and a view of another class under the id fails the cast.
 */
public val View.layout_trans_from: ConstraintLayout
  get() = findViewById(R.id.layout_trans_from)

public val View.tv_trans_from_text: TextView
  get() = findViewById(R.id.tv_trans_from_text)

public val View.tv_trans_from_type: TextView
  get() = findViewById(R.id.tv_trans_from_type)

public val View.iv_trans_from_copy: ImageView
  get() = findViewById(R.id.iv_trans_from_copy)

public val View.fm_tts_from: View
  get() = findViewById(R.id.fm_tts_from)

public val View.layout_trans_target: ConstraintLayout
  get() = findViewById(R.id.layout_trans_target)

public val View.tv_trans_to_text: TextView
  get() = findViewById(R.id.tv_trans_to_text)

public val View.tv_trans_to_type: TextView
  get() = findViewById(R.id.tv_trans_to_type)

public val View.iv_trans_to_copy: ImageView
  get() = findViewById(R.id.iv_trans_to_copy)

public val View.iv_trans_to_scale: ImageView
  get() = findViewById(R.id.iv_trans_to_scale)

public val View.fm_tts_to: View
  get() = findViewById(R.id.fm_tts_to)

public val View.iv_favorite: ImageView
  get() = findViewById(R.id.iv_favorite)

public val View.iv_voice_type: AppCompatImageView
  get() = findViewById(R.id.iv_voice_type)
