// PictureSelector result callback that hands the path of the first chosen picture to a block.
package com.drarorix.base.img

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The path is the cropped or compressed output when there is one (realOutPath). Cancelling
 * calls nothing.
 */
class PathResultCallback(private val block: (String) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.firstOrNull()?.let { block(it.realOutPath()) }
    }

    override fun onCancel() {
    }
}
