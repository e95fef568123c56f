// Stand-in for the zlw recorder's RecordService: an android Service driven by "action_type" extras (1 start, 2 stop, 3 resume, 4 pause) that runs RecordHelper, plus the static settings it records with.
package com.zlw.main.recorderlib.recorder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordService extends Service {
    private static final String TAG = "RecordService";
    public static final String ACTION_NAME = "action_type";
    public static final int ACTION_INVALID = 0;
    public static final int ACTION_START_RECORD = 1;
    public static final int ACTION_STOP_RECORD = 2;
    public static final int ACTION_RESUME_RECORD = 3;
    public static final int ACTION_PAUSE_RECORD = 4;
    public static final String PARAM_PATH = "path";

    private static RecordConfig currentConfig = new RecordConfig();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getExtras() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getIntExtra(ACTION_NAME, ACTION_INVALID)) {
            case ACTION_START_RECORD:
                doStartRecording(intent.getStringExtra(PARAM_PATH));
                break;
            case ACTION_STOP_RECORD:
                RecordHelper.getInstance().stop();
                break;
            case ACTION_RESUME_RECORD:
                RecordHelper.getInstance().resume();
                break;
            case ACTION_PAUSE_RECORD:
                RecordHelper.getInstance().pause();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    private void doStartRecording(String path) {
        if (path == null) {
            Logger.e(TAG, "start without a path");
            return;
        }
        Logger.v(TAG, "doStartRecording path: %s", path);
        RecordHelper.getInstance().start(path, currentConfig);
    }

    /** Starts recording into a new file of the record folder. */
    public static void startRecording(Context context) {
        String path = getFilePath();
        if (path == null) {
            Logger.e(TAG, "no record folder set");
            return;
        }
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(ACTION_NAME, ACTION_START_RECORD);
        intent.putExtra(PARAM_PATH, path);
        context.startService(intent);
    }

    public static void stopRecording(Context context) {
        send(context, ACTION_STOP_RECORD);
    }

    public static void resumeRecording(Context context) {
        send(context, ACTION_RESUME_RECORD);
    }

    public static void pauseRecording(Context context) {
        send(context, ACTION_PAUSE_RECORD);
    }

    private static void send(Context context, int action) {
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(ACTION_NAME, action);
        context.startService(intent);
    }

    /** Changes take effect only while no recording runs; returns whether the change was made. */
    public static boolean changeFormat(RecordConfig.RecordFormat format) {
        if (!isIdle()) return false;
        currentConfig.setFormat(format);
        return true;
    }

    public static boolean changeRecordConfig(RecordConfig config) {
        if (!isIdle()) return false;
        currentConfig = config;
        return true;
    }

    public static RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public static void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public static RecordHelper.RecordState getState() {
        return RecordHelper.getInstance().getState();
    }

    public static void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public static void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public static void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }

    public static void setRecordDataListener(RecordDataListener listener) {
        RecordHelper.getInstance().setRecordDataListener(listener);
    }

    private static boolean isIdle() {
        RecordHelper.RecordState state = RecordHelper.getInstance().getState();
        return state == RecordHelper.RecordState.IDLE || state == RecordHelper.RecordState.FINISH;
    }

    /** record_yyyyMMdd_HH_mm_ss<ext> in the record folder (created when missing). */
    private static String getFilePath() {
        String dir = currentConfig.getRecordDir();
        if (dir == null) return null;
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            Logger.e(TAG, "can't create folder %s", dir);
            return null;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        return new File(folder, name + currentConfig.getFormat().getExtension()).getAbsolutePath();
    }
}
