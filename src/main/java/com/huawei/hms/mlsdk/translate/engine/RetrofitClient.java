package com.huawei.hms.mlsdk.translate.engine;

import retrofit2.Retrofit;

/**
 * Rest client implemented by retrofit2
 *
 */
public class RetrofitClient {

    public Retrofit retrofit;

    /**
     * Constructor
     * @param retrofit the retrofit
     */
    public RetrofitClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Gets the service used the rest client
     * @param clazz clazz of the service
     * @param <T> Type
     * @return Instance of the service
     */
    public <T> T getService(Class<T> clazz) {
        // Delegates to the instance given to the constructor. A null instance makes this throw.
        return retrofit.create(clazz);
    }
}
