package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.mlsdk.common.MLApplication;

/**
 * Default rest client provider
 *
 */
public class DefaultRestClientProvider extends AbstractRestClientProvider {

    /**
     * Constructor
     *
     * @param application ML application
     */
    public DefaultRestClientProvider(MLApplication application) {
        // Adds no behavior. Its class name is part of the RestClientCache key.
        super(application);
    }

    /**
     * Default Rest Client Factory
     */
    public static class DefaultRestClientProviderFactory {

        /**
         * create DefaultRestClientProvider
         *
         * @param application
         * @return DefaultRestClientProvider
         */
        public static DefaultRestClientProvider create(MLApplication application) {
            // A new provider on every call, nothing is reused.
            DefaultRestClientProvider provider = new DefaultRestClientProvider(application);
            return provider;
        }
    }
}
