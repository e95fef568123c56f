package com.huawei.hms.mlsdk.translate.engine;

import android.content.Context;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Rest client provider, provide the method to create
 * rest client and service used rest client
 *
 */
public abstract class AbstractRestClientProvider
        implements RestClient {

    private static final String TAG = "AbstractRestClientProvider";

    /**
     * Connect, read and write timeouts, each 20 seconds, applied to every client this provider
     * builds.
     */
    private static final int CONNECT_TIME_OUT = 20;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    public RestClientContext context;

    /**
     * Constructor
     *
     * @param application ML application
     */
    public AbstractRestClientProvider(MLApplication application) {
        context = new RestClientContext(application);
    }

    private String getServerUrl() {
        MLApplicationSetting appSetting = context.getAppSetting();
        // Without app settings or configured URLs, this placeholder string is returned as the base
        // URL.
        String url = "Unkonwn";
        if (appSetting == null) {
            return url;
        }

        List<String> urls = appSetting.getMLServiceUrls();
        if (urls != null && !urls.isEmpty()) {
            // The index works out to 0, so only the first configured service URL is used.
            return urls.get(CONNECT_TIME_OUT - CONNECT_TIME_OUT);
        }
        return url;
    }

    private l.b0 buildOkHttpClient() {
        Context appContext = context.getAppContext();
        l.b0.a builder = new l.b0.a();
        try {
            // Any of the failures below is only logged. The client is still built, without this
            // setting.
            builder.f(g.g.c.a.a.b.b.b(appContext), new g.g.c.a.a.b.e_2(appContext));
        } catch (IOException ioException) {
            SmartLog.e(TAG, ioException.getMessage());
        } catch (NoSuchAlgorithmException algorithmException) {
            SmartLog.e(TAG, algorithmException.getMessage());
        } catch (CertificateException certificateException) {
            SmartLog.e(TAG, certificateException.getMessage());
        } catch (KeyStoreException keyStoreException) {
            SmartLog.e(TAG, keyStoreException.getMessage());
        } catch (IllegalAccessException illegalAccessException) {
            SmartLog.e(TAG, illegalAccessException.getMessage());
        } catch (KeyManagementException keyManagementException) {
            SmartLog.e(TAG, keyManagementException.getMessage());
        }

        builder.d(g.g.c.a.a.b.b.f_3);
        builder.c(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.b(READ_TIME_OUT, TimeUnit.SECONDS);
        builder.e(WRITE_TIME_OUT, TimeUnit.SECONDS);
        return new l.b0(builder);
    }

    /**
     * Create a rest client according to serice url
     *
     * @param serviceUrl Server url
     * @return the rest client, or null if it could not be created
     */
    public RetrofitClient createRestClient(String serviceUrl) {
        // A null or empty serviceUrl falls back to getServerUrl. Runtime exceptions propagate,
        // while checked ones are logged and yield null.
        String finalUrl = "";
        try {
            finalUrl = serviceUrl;
            if (finalUrl == null || "".equals(finalUrl)) {
                finalUrl = getServerUrl();
            }

            o.y.b n2sRetrofit = new o.y.b();
            n2sRetrofit.a(finalUrl);
            o.d0.b.k_2 converterFactory = new o.d0.b.k_2();
            n2sRetrofit.d.add(Objects.requireNonNull(converterFactory, "factory == null"));

            n2sRetrofit.c(buildOkHttpClient());

            o.y retrofit = n2sRetrofit.b();
            return new RetrofitClient(retrofit);
        } catch (RuntimeException e1) {
            throw e1;
        } catch (Exception exp) {
            SmartLog.e(TAG, "Failure to get rest client" ,exp);
        }
        return null;
    }
}
