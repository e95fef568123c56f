// Stand-in for PictureSelector v2's com.luck.picture.lib.listener.OnResultCallbackListener (v3 has it under .interfaces; the v2 PictureSelectionModel hands the result on).
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
