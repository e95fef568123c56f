// Stand-in for HMS ML Kit's MLModelDownloadStrategy: the network conditions a model download needs.
package com.huawei.hms.mlsdk.model.download;

public class MLModelDownloadStrategy {
    private final boolean needWifi;
    private final boolean needCharging;
    private final boolean needDeviceIdle;

    private MLModelDownloadStrategy(boolean needWifi, boolean needCharging, boolean needDeviceIdle) {
        this.needWifi = needWifi;
        this.needCharging = needCharging;
        this.needDeviceIdle = needDeviceIdle;
    }

    public boolean isWifiNeeded() {
        return needWifi;
    }

    public boolean isChargingNeeded() {
        return needCharging;
    }

    public boolean isDeviceIdleNeeded() {
        return needDeviceIdle;
    }

    public static class Factory {
        private boolean needWifi;
        private boolean needCharging;
        private boolean needDeviceIdle;

        public Factory needWifi() {
            needWifi = true;
            return this;
        }

        public Factory needCharging() {
            needCharging = true;
            return this;
        }

        public Factory needDeviceIdle() {
            needDeviceIdle = true;
            return this;
        }

        public MLModelDownloadStrategy create() {
            return new MLModelDownloadStrategy(needWifi, needCharging, needDeviceIdle);
        }
    }
}
