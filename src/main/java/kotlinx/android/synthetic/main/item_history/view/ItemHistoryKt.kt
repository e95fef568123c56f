/*
 * Gives a View nullable extension properties for the history-item children. Each inline getter
 * calls findViewById on every access, searching the view and its descendants, and returns null
 * when the ID is not found.
 */
package kotlinx.android.synthetic.main.item_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

public inline val View.iv_delete: ImageView?
  get() {
    return findViewById<ImageView>(R.id.iv_delete)
  }

public inline val View.iv_favorite: ImageView?
  get() {
    return findViewById<ImageView>(R.id.iv_favorite)
  }

public inline val View.iv_history_img: ImageView?
  get() {
    return findViewById<ImageView>(R.id.iv_history_img)
  }

public inline val View.tv_sentence_srctext: TextView?
  get() {
    return findViewById<TextView>(R.id.tv_sentence_srctext)
  }

public inline val View.tv_target_text: TextView?
  get() {
    return findViewById<TextView>(R.id.tv_target_text)
  }
