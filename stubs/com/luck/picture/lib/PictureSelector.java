// Stand-in for PictureSelector v2's com.luck.picture.lib.PictureSelector: hands on to the served v3 com.luck.picture.lib.basic.PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
    private final com.luck.picture.lib.basic.PictureSelector selector;

    private PictureSelector(com.luck.picture.lib.basic.PictureSelector selector) {
        this.selector = selector;
    }

    public static PictureSelector create(Activity activity) {
        if (activity instanceof FragmentActivity) {
            return new PictureSelector(com.luck.picture.lib.basic.PictureSelector.create((FragmentActivity) activity));
        }
        return new PictureSelector(com.luck.picture.lib.basic.PictureSelector.create(activity));
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(com.luck.picture.lib.basic.PictureSelector.create(fragment));
    }

    /** chooseMode as v2/v3 number it: 0 all, 1 image, 2 video, 3 audio. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(selector.openGallery(chooseMode));
    }
}
