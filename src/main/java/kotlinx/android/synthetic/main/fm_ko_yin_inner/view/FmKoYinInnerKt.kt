/*
 * Looks up the fm_ko_yin_inner ids from a View root. Each read calls findViewById on the receiver
 * and its descendants.
 */
package kotlinx.android.synthetic.main.fm_ko_yin_inner.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R

public val View.fm_ad_container: LinearLayout
  get() = findViewById<LinearLayout>(R.id.fm_ad_container)

public val View.rv_kon_in_inner: RecyclerView
  get() = findViewById<RecyclerView>(R.id.rv_kon_in_inner)
