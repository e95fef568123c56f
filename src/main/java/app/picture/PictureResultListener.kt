/*
 * Reports the file path of the first picked media item, or null when picking is cancelled or the
 * result list is null or empty.
 */
package app.picture

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureResultListener(val callback: (String?) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
        callback(null)
    }


    override fun onResult(result: MutableList<LocalMedia>?) {
        callback(
            result?.getOrNull(0)?.let { localMedia ->
                when {
                    // Path choice: cropped only gives cutPath, compressed (cropped or not) gives
                    // compressPath, and anything else gives the original path.
                    localMedia.isCut && !localMedia.isCompressed -> {
                        localMedia.cutPath
                    }
                    localMedia.isCompressed -> {
                        localMedia.compressPath
                    }
                    else -> {
                        localMedia.path
                    }
                }
            }
        )
    }
}
