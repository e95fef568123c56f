/*
 * Describes one language: its code, a name, and whether it can be a source or a target. toString
 * renders it as, for example, RemoteSupportedLang{language='en', name='English', asSource=true,
 * asTarget=false}.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteSupportedLang {
    @KeepOriginal
    public boolean asSource;
    @KeepOriginal
    public boolean asTarget;
    @KeepOriginal
    public String language;
    @KeepOriginal
    public String name;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RemoteSupportedLang{language='");
        sb.append(this.language);
        sb.append('\'');
        sb.append(", name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", asSource=");
        sb.append(this.asSource);
        sb.append(", asTarget=");
        sb.append(this.asTarget);
        sb.append('}');
        return sb.toString();
    }
}
