// Stand-in for the zlw recorder's com.zlw.main.recorderlib.RecordManager: the app-facing singleton that drives RecordService.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.content.Context;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.RecordService;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

public class RecordManager {
    private static final String TAG = "RecordManager";
    private static volatile RecordManager instance;
    private Context context;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) instance = new RecordManager();
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        context = application;
        Logger.showVerbose = showLog;
        Logger.showDebug = showLog;
        Logger.showInfo = showLog;
    }

    /** The context the service is started from (set by init or directly). */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void start() {
        if (context == null) {
            Logger.e(TAG, "未进行初始化");
            return;
        }
        RecordService.startRecording(context);
    }

    public void stop() {
        if (context == null) return;
        RecordService.stopRecording(context);
    }

    public void resume() {
        if (context == null) return;
        RecordService.resumeRecording(context);
    }

    public void pause() {
        if (context == null) return;
        RecordService.pauseRecording(context);
    }

    public RecordHelper.RecordState getState() {
        return RecordService.getState();
    }

    public boolean changeFormat(RecordConfig.RecordFormat format) {
        return RecordService.changeFormat(format);
    }

    public boolean changeRecordConfig(RecordConfig config) {
        return RecordService.changeRecordConfig(config);
    }

    public RecordConfig getRecordConfig() {
        return RecordService.getRecordConfig();
    }

    public void changeRecordDir(String recordDir) {
        RecordService.changeRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordService.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordService.setRecordResultListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordService.setRecordSoundSizeListener(listener);
    }

    public void setRecordDataListener(RecordDataListener listener) {
        RecordService.setRecordDataListener(listener);
    }
}
