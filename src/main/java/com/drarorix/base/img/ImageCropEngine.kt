// PictureSelector crop step: hands the picked image to uCrop, which writes the crop to the given output.
package com.drarorix.base.img

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class ImageCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri).start(fragment.requireContext(), fragment, requestCode)
    }
}
