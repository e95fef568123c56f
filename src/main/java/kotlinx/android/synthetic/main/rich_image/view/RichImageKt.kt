/*
 * Gives any View typed access to iv_rich_image through a fresh findViewById on each read.
 */
package kotlinx.android.synthetic.main.rich_image.view

import android.view.View
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.CornorImageView

public val View.iv_rich_image: CornorImageView
    get() = findViewById(R.id.iv_rich_image)
