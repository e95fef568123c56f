/*
 * Exposes the fm_ad_container FrameLayout on Activity and Fragment receivers. Each public getter
 * casts its receiver to u5d0 and reads a private getter that calls findViewByIdCached and asserts
 * a non-null result.
 */
package kotlinx.android.synthetic.main.layout_feed_ad_container

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.fm_ad_container: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fm_ad_container, FrameLayout::class.java)!!

public val Activity.fm_ad_container: FrameLayout
    get() = (this as u5d0).fm_ad_container

public val Fragment.fm_ad_container: FrameLayout
    get() = (this as u5d0).fm_ad_container
