// Stand-in for HMS ML Kit's com.huawei.hms.ml.common.utils.CountryCodeBean: the device's country code (SIM/network country, else the locale's).
package com.huawei.hms.ml.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryCodeBean {
    public static final String UNKNOWN = "UNKNOWN";
    private String countryCode = UNKNOWN;

    /** vendorCountry: whether a vendor (ROM) country may be used; this build has none. */
    public CountryCodeBean(Context context, boolean vendorCountry) {
        String code = null;
        try {
            TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                code = tm.getSimCountryIso();
                if (TextUtils.isEmpty(code)) code = tm.getNetworkCountryIso();
            }
        } catch (RuntimeException ignored) {
            // no telephony
        }
        if (TextUtils.isEmpty(code)) code = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(code)) countryCode = code.toUpperCase(Locale.ENGLISH);
    }

    public String getCountryCode() {
        return countryCode;
    }
}
