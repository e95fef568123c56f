// Stand-in for the ByteDance/Pangle ad SDK TTAdConfig (init settings, kept as given).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Keeps the init settings exactly as the builder set them, without checks; array settings are
 * copied on the way in and out, and a null array becomes empty.
 */
public final class TTAdConfig {
    private String appId;
    private String appName;
    private boolean useTextureView;
    private int titleBarTheme;
    private boolean allowShowNotify;
    private boolean allowShowPageWhenScreenLock;
    private int[] directDownloadNetworkType = new int[0];
    private boolean supportMultiProcess;
    private boolean asyncInit;
    private String[] needClearTaskReset = new String[0];
    private boolean debug;
    private boolean useMediation;
    private MediationConfig mediationConfig;
    private TTCustomController customController;

    private TTAdConfig() {
    }

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isUseTextureView() { return useTextureView; }
    public int getTitleBarTheme() { return titleBarTheme; }
    public boolean isAllowShowNotify() { return allowShowNotify; }
    public boolean isAllowShowPageWhenScreenLock() { return allowShowPageWhenScreenLock; }
    public int[] getDirectDownloadNetworkType() { return directDownloadNetworkType.clone(); }
    public boolean isSupportMultiProcess() { return supportMultiProcess; }
    public boolean isAsyncInit() { return asyncInit; }
    public String[] getNeedClearTaskReset() { return needClearTaskReset.clone(); }
    public boolean isDebug() { return debug; }
    public boolean isUseMediation() { return useMediation; }
    public MediationConfig getMediationConfig() { return mediationConfig; }
    public TTCustomController getCustomController() { return customController; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }
        public Builder useTextureView(boolean use) { c.useTextureView = use; return this; }
        public Builder titleBarTheme(int theme) { c.titleBarTheme = theme; return this; }
        public Builder allowShowNotify(boolean allow) { c.allowShowNotify = allow; return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { c.allowShowPageWhenScreenLock = allow; return this; }
        public Builder directDownloadNetworkType(int... types) { c.directDownloadNetworkType = types == null ? new int[0] : types.clone(); return this; }
        public Builder supportMultiProcess(boolean support) { c.supportMultiProcess = support; return this; }
        public Builder asyncInit(boolean async) { c.asyncInit = async; return this; }
        public Builder needClearTaskReset(String... activities) { c.needClearTaskReset = activities == null ? new String[0] : activities.clone(); return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        public Builder useMediation(boolean use) { c.useMediation = use; return this; }
        public Builder setMediationConfig(MediationConfig config) { c.mediationConfig = config; return this; }
        public Builder customController(TTCustomController controller) { c.customController = controller; return this; }

        public TTAdConfig build() {
            return c;
        }
    }
}
