// Stand-in for PictureSelector v2's com.luck.picture.lib.style.PictureParameterStyle (colours and drawables of the picker); toSelectorStyle() hands them on to v3's PictureSelectorStyle.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean isChangeStatusBarFontColor;
    public boolean isOpenCompletedNumStyle;
    public boolean isOpenCheckNumStyle;
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureTitleUpResId;
    public int pictureTitleDownResId;
    public int pictureFolderCheckedDotStyle;
    public int pictureLeftBackIcon;
    public int pictureTitleTextColor;
    public int pictureCancelTextColor;
    public int pictureCheckedStyle;
    public int pictureBottomBgColor;
    public int pictureCheckNumBgStyle;
    public int picturePreviewTextColor;
    public int pictureUnPreviewTextColor;
    public int pictureCompleteTextColor;
    public int pictureUnCompleteTextColor;
    public int picturePreviewBottomBgColor;
    public int pictureExternalPreviewDeleteStyle;
    public int pictureOriginalControlStyle;
    public int pictureOriginalFontColor;
    public boolean pictureExternalPreviewGonePreviewDelete;
    public int pictureNavBarColor;

    /** The v3 style with the values that have a v3 counterpart (0 = not set, v3 default kept). */
    public PictureSelectorStyle toSelectorStyle() {
        // pictureTitleUpResId, pictureFolderCheckedDotStyle and
        // pictureExternalPreviewGonePreviewDelete are not carried over to the v3 style. Setting
        // them has no effect here, unlike in v2, where they style the folder arrow, the folder dot
        // and the preview delete button.
        PictureSelectorStyle style = new PictureSelectorStyle();
        SelectMainStyle main = new SelectMainStyle();
        if (pictureStatusBarColor != 0) main.setStatusBarColor(pictureStatusBarColor);
        if (pictureNavBarColor != 0) main.setNavigationBarColor(pictureNavBarColor);
        main.setDarkStatusBarBlack(isChangeStatusBarFontColor);
        main.setSelectNumberStyle(isOpenCheckNumStyle);
        main.setPreviewSelectNumberStyle(isOpenCheckNumStyle);
        main.setCompleteSelectRelativeTop(isOpenCompletedNumStyle);
        if (pictureCheckedStyle != 0) main.setSelectBackground(pictureCheckedStyle);
        if (pictureCompleteTextColor != 0) main.setSelectTextColor(pictureCompleteTextColor);
        if (pictureUnCompleteTextColor != 0) main.setSelectNormalTextColor(pictureUnCompleteTextColor);
        style.setSelectMainStyle(main);

        TitleBarStyle title = new TitleBarStyle();
        if (pictureTitleBarBackgroundColor != 0) title.setTitleBackgroundColor(pictureTitleBarBackgroundColor);
        if (pictureTitleTextColor != 0) title.setTitleTextColor(pictureTitleTextColor);
        if (pictureCancelTextColor != 0) title.setTitleCancelTextColor(pictureCancelTextColor);
        if (pictureLeftBackIcon != 0) title.setTitleLeftBackResource(pictureLeftBackIcon);
        if (pictureTitleDownResId != 0) title.setTitleDrawableRightResource(pictureTitleDownResId);
        if (pictureExternalPreviewDeleteStyle != 0) title.setPreviewDeleteBackgroundResource(pictureExternalPreviewDeleteStyle);
        style.setTitleBarStyle(title);

        BottomNavBarStyle bottom = new BottomNavBarStyle();
        if (pictureBottomBgColor != 0) bottom.setBottomNarBarBackgroundColor(pictureBottomBgColor);
        if (picturePreviewBottomBgColor != 0) bottom.setBottomPreviewNarBarBackgroundColor(picturePreviewBottomBgColor);
        if (pictureUnPreviewTextColor != 0) bottom.setBottomPreviewNormalTextColor(pictureUnPreviewTextColor);
        if (picturePreviewTextColor != 0) bottom.setBottomPreviewSelectTextColor(picturePreviewTextColor);
        if (pictureOriginalControlStyle != 0) bottom.setBottomOriginalDrawableLeft(pictureOriginalControlStyle);
        if (pictureOriginalFontColor != 0) bottom.setBottomOriginalTextColor(pictureOriginalFontColor);
        if (pictureCheckNumBgStyle != 0) bottom.setBottomSelectNumResources(pictureCheckNumBgStyle);
        style.setBottomBarStyle(bottom);
        return style;
    }
}
