// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.common.AppSettingHolder: an (application key, setting) pair used as a cache key.
package com.huawei.hms.mlsdk.common;

import java.util.Objects;

public final class AppSettingHolder<T> {
    private final String appKey;
    private final T setting;

    private AppSettingHolder(String appKey, T setting) {
        this.appKey = appKey;
        this.setting = setting;
    }

    public static <T> AppSettingHolder<T> create(String appKey, T setting) {
        return new AppSettingHolder<>(appKey, setting);
    }

    public String getAppKey() {
        return appKey;
    }

    public T getSetting() {
        return setting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppSettingHolder)) return false;
        AppSettingHolder<?> other = (AppSettingHolder<?>) o;
        return Objects.equals(appKey, other.appKey) && Objects.equals(setting, other.setting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appKey, setting);
    }
}
