// Stand-in for PictureSelector v2's com.luck.picture.lib.PictureSelectionModel: takes the v2 settings and hands them on to v3's basic.PictureSelectionModel (crop through the uCrop stand-in, compression to JPEG).
package com.luck.picture.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class PictureSelectionModel {
    private final com.luck.picture.lib.basic.PictureSelectionModel model;

    // v2 settings without a v3 counterpart: kept as given
    private int themeStyleId;
    private boolean weChatStyle;
    private CacheResourcesEngine cacheResourcesEngine;
    private boolean synOrAsy = true;
    private boolean dragFrame;
    private boolean previewEggs;

    // crop
    private boolean enableCrop;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private boolean hideBottomControls = true;
    private int cutOutQuality = 90;
    private int cropWidth;
    private int cropHeight;
    private PictureCropParameterStyle cropStyle;

    // compression
    private boolean compress;
    private int compressQuality = 80;
    private int minimumCompressSizeKb = 100;

    PictureSelectionModel(com.luck.picture.lib.basic.PictureSelectionModel model) {
        this.model = model;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { model.setImageEngine(engine); return this; }
    /**
     * theme, isWeChatStyle, loadCacheResourcesCallback, synOrAsy, isDragFrame and isPreviewEggs
     * only store their value, and nothing reads it. Unlike in v2, they have no effect on the
     * picker, the crop screen or compression.
     */
    public PictureSelectionModel theme(int themeStyleId) { this.themeStyleId = themeStyleId; return this; }
    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) { this.weChatStyle = weChatStyle; return this; }
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { if (style != null) model.setSelectorUIStyle(style.toSelectorStyle()); return this; }
    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) { cropStyle = style; return this; }
    public PictureSelectionModel maxSelectNum(int num) { model.setMaxSelectNum(num); return this; }
    public PictureSelectionModel minSelectNum(int num) { model.setMinSelectNum(num); return this; }
    public PictureSelectionModel imageSpanCount(int count) { model.setImageSpanCount(count); return this; }
    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) { model.isEmptyResultReturn(returnEmpty); return this; }
    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) { cacheResourcesEngine = engine; return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { model.setRequestedOrientation(orientation); return this; }
    public PictureSelectionModel isOriginalImageControl(boolean originalControl) { model.isOriginalControl(originalControl); return this; }
    public PictureSelectionModel selectionMode(int mode) { model.setSelectionMode(mode); return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean directReturn) { model.isDirectReturnSingle(directReturn); return this; }
    public PictureSelectionModel isPreviewImage(boolean preview) { model.isPreviewImage(preview); return this; }
    public PictureSelectionModel isPreviewVideo(boolean preview) { model.isPreviewVideo(preview); return this; }
    public PictureSelectionModel isEnablePreviewAudio(boolean preview) { model.isPreviewAudio(preview); return this; }
    public PictureSelectionModel isCamera(boolean camera) { model.isDisplayCamera(camera); return this; }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { model.isSelectZoomAnim(zoomAnim); return this; }
    public PictureSelectionModel isGif(boolean gif) { model.isGif(gif); return this; }
    public PictureSelectionModel isOpenClickSound(boolean sound) { model.isOpenClickSound(sound); return this; }
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { this.synOrAsy = synOrAsy; return this; }
    public PictureSelectionModel isDragFrame(boolean dragFrame) { this.dragFrame = dragFrame; return this; }
    public PictureSelectionModel isPreviewEggs(boolean previewEggs) { this.previewEggs = previewEggs; return this; }

    public PictureSelectionModel isEnableCrop(boolean enable) { enableCrop = enable; return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { freeStyleCropEnabled = enabled; return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { circleDimmedLayer = circle; return this; }
    public PictureSelectionModel showCropFrame(boolean show) { showCropFrame = show; return this; }
    public PictureSelectionModel showCropGrid(boolean show) { showCropGrid = show; return this; }
    public PictureSelectionModel rotateEnabled(boolean enabled) { rotateEnabled = enabled; return this; }
    public PictureSelectionModel scaleEnabled(boolean enabled) { scaleEnabled = enabled; return this; }
    public PictureSelectionModel hideBottomControls(boolean hide) { hideBottomControls = hide; return this; }
    public PictureSelectionModel cutOutQuality(int quality) { cutOutQuality = quality; return this; }
    /** Size of the crop result (its largest width and height). */
    public PictureSelectionModel cropImageWideHigh(int width, int height) { cropWidth = width; cropHeight = height; return this; }

    public PictureSelectionModel isCompress(boolean isCompress) { compress = isCompress; return this; }
    public PictureSelectionModel compressQuality(int quality) { compressQuality = quality; return this; }
    /** Pictures up to this size in KB are kept as they are. */
    public PictureSelectionModel minimumCompressSize(int sizeKb) { minimumCompressSizeKb = sizeKb; return this; }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        if (enableCrop) model.setCropEngine(new UCropEngine());
        if (compress) model.setCompressEngine(new JpegCompressEngine());
        model.forResult(new com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (listener != null) listener.onResult(result);
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCancel();
            }
        });
    }

    private UCrop.Options cropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(freeStyleCropEnabled);
        options.setCircleDimmedLayer(circleDimmedLayer);
        options.setShowCropFrame(showCropFrame);
        options.setShowCropGrid(showCropGrid);
        options.setHideBottomControls(hideBottomControls);
        options.setCompressionQuality(cutOutQuality);
        int scale = scaleEnabled ? UCropActivity.SCALE : UCropActivity.NONE;
        int rotate = rotateEnabled ? UCropActivity.ROTATE : UCropActivity.NONE;
        options.setAllowedGestures(scale, rotate, scaleEnabled && rotateEnabled ? UCropActivity.ALL : scale | rotate);
        if (cropStyle != null) {
            if (cropStyle.cropTitleBarBackgroundColor != 0) options.setToolbarColor(cropStyle.cropTitleBarBackgroundColor);
            if (cropStyle.cropStatusBarColorPrimaryDark != 0) options.setStatusBarColor(cropStyle.cropStatusBarColorPrimaryDark);
            if (cropStyle.cropTitleColor != 0) options.setToolbarWidgetColor(cropStyle.cropTitleColor);
        }
        if (cropWidth > 0 && cropHeight > 0) options.withMaxResultSize(cropWidth, cropHeight);
        return options;
    }

    /** v3 crop engine that opens the uCrop stand-in; v3 reads the result with uCrop's extra keys. */
    private final class UCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.of(srcUri, destinationUri).withOptions(cropOptions()).start(fragment.requireContext(), fragment, requestCode);
        }
    }

    /** v3 compress engine: JPEG at compressQuality, pictures up to minimumCompressSize KB kept as they are. */
    private final class JpegCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            File dir = new File(context.getCacheDir(), "picture_compress");
            if (!dir.exists() && !dir.mkdirs()) dir = context.getCacheDir();
            for (int i = 0; i < source.size(); i++) {
                Uri uri = source.get(i);
                String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                String out = null;
                try {
                    out = compress(context, uri, new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                } catch (IOException | RuntimeException e) {
                    out = null;
                }
                if (call != null) call.onCallback(key, out);
            }
        }

        /** Path of the compressed copy, or null when the picture is kept as it is. */
        private String compress(Context context, Uri uri, File target) throws IOException {
            // v2 compresses with Luban, which scales large pictures down and rotates them by their
            // EXIF orientation. This decodes the picture at full size and writes it as JPEG with
            // no EXIF data, so the copy keeps the source's pixel size and loses its orientation
            // tag.
            long size;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                size = 0;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) size += n;
            }
            if (size <= minimumCompressSizeKb * 1024L) return null;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) return null;
            try (OutputStream os = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, os);
            } finally {
                bitmap.recycle();
            }
            return target.getAbsolutePath();
        }
    }
}
