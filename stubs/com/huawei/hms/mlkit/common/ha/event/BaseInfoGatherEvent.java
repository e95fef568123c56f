// Stand-in for HMS ML Kit's com.huawei.hms.mlkit.common.ha.event.BaseInfoGatherEvent: an analytics event of a kit module.
package com.huawei.hms.mlkit.common.ha.event;

import android.os.Bundle;

import java.util.LinkedHashMap;

public abstract class BaseInfoGatherEvent {
    public abstract String getApiName();

    public abstract Bundle getAppInfo();

    public abstract String getModuleName();

    public abstract String getModuleVersion();

    public abstract String getModelApkVersion();

    public abstract String getEventId();

    public abstract String getExtension(String paraName);

    public abstract LinkedHashMap<String, String> getCustomizedData();
}
