/*
 * Finds fm_ad_container under any View receiver with findViewById, and the FrameLayout type is
 * inferred from the declared property type.
 */
package kotlinx.android.synthetic.main.layout_feed_ad_container.view

import android.view.View
import android.widget.FrameLayout
import com.brivaza.translate_ko.R

public val View.fm_ad_container: FrameLayout
    inline get() = findViewById(R.id.fm_ad_container)
