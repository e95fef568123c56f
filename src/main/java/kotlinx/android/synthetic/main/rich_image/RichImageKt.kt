/*
 * Exposes iv_rich_image on an Activity or Fragment by casting the receiver to AndroidExtensions
 * and resolving the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.rich_image

import android.app.Activity
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.CornorImageView
import com.cytavel.kace.AndroidExtensions

/**
 * The !! throws NullPointerException when the lookup yields null.
 */
private val AndroidExtensions.iv_rich_image: CornorImageView
    get() = findViewByIdCached(this, R.id.iv_rich_image, CornorImageView::class.java)!!

public val Activity.iv_rich_image: CornorImageView
    get() = (this as AndroidExtensions).iv_rich_image

public val Fragment.iv_rich_image: CornorImageView
    get() = (this as AndroidExtensions).iv_rich_image
