/*
 * Builds Retrofit clients for the translation cloud service from an ML application's settings. The
 * constructor wraps the application in a RestClientContext. createRestClient then picks the base
 * URL: the caller's URL, or else the first configured ML service URL. It attaches a scalars
 * converter and an OkHttp client, and wraps the built Retrofit in a RetrofitClient.
 * buildOkHttpClient gives that OkHttp client the secure socket factory, a strict hostname check
 * and 20-second timeouts.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.content.Context;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Rest client provider, provide the method to create
 * rest client and service used rest client
 *
 */
public abstract class AbstractRestClientProvider
        implements RestClient {

    private static final String TAG = "AbstractRestClientProvider";

    /**
     * Connect, read and write timeouts, in seconds, applied to every OkHttp client built here.
     */
    private static final int CONNECT_TIME_OUT = 20;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    /**
     * Holds the application context and setting that getServerUrl and buildOkHttpClient read. It
     * is assigned in the constructor.
     */
    public RestClientContext context;

    /**
     * Constructor
     *
     * @param application ML application
     */
    public AbstractRestClientProvider(MLApplication application) {
        context = new RestClientContext(application);
    }

    /**
     * Returns the first entry of the configured ML service URLs; the index expression below
     * evaluates to 0. When the setting is null, or the list is null or empty, it returns the fixed
     * fallback string instead.
     */
    private String getServerUrl() {
        MLApplicationSetting appSetting = context.getAppSetting();
        String url = "Unkonwn";
        if (appSetting == null) {
            return url;
        }

        List<String> urls = appSetting.getMLServiceUrls();
        if (urls != null && !urls.isEmpty()) {
            return urls.get(CONNECT_TIME_OUT - CONNECT_TIME_OUT);
        }
        return url;
    }

    /**
     * A fresh builder is used on every call, so each Retrofit client created here gets its own
     * OkHttp client.
     */
    private OkHttpClient buildOkHttpClient() {
        Context appContext = context.getAppContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // Installs the secure SSL socket factory and trust manager for the app context. If any
            // of the listed exceptions is thrown, only its message is logged. The builder then
            // keeps OkHttp's default TLS setup and the client is still returned.
            builder.sslSocketFactory(SecureSSLSocketFactory.getInstance(appContext), new SecureX509TrustManager(appContext));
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

        // The hostname verifier and the timeouts are set whether or not the socket factory above
        // was installed.
        builder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Create a rest client according to serice url
     *
     * @param serviceUrl Server url
     * @return the rest client, or null if it could not be created
     */
    public RetrofitClient createRestClient(String serviceUrl) {
        String finalUrl = "";
        try {
            finalUrl = serviceUrl;
            // A null or empty serviceUrl falls back to getServerUrl, so createRestClient("") uses
            // the first configured ML service URL.
            if (finalUrl == null || "".equals(finalUrl)) {
                finalUrl = getServerUrl();
            }

            Retrofit.Builder n2sRetrofit = new Retrofit.Builder();
            // Retrofit rejects an unusable base URL with a runtime exception, which the first
            // catch below passes to the caller unchanged.
            n2sRetrofit.baseUrl(finalUrl);
            ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
            // The scalars converter lets service methods send and receive plain String and
            // primitive bodies.
            n2sRetrofit.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));

            n2sRetrofit.client(buildOkHttpClient());

            Retrofit retrofit = n2sRetrofit.build();
            return new RetrofitClient(retrofit);
        } catch (RuntimeException e1) {
            throw e1;
        } catch (Exception exp) {
            SmartLog.e(TAG, "Failure to get rest client" ,exp);
        }
        return null;
    }
}
