/*
 * Keeps one RetrofitClient per provider class and URL in a process-wide static map, reached
 * through a lazily created singleton. getRestClient makes a DefaultRestClientProvider and passes
 * it to getOrCreateClient. getOrCreateClient returns the cached client, or builds one and stores
 * it.
 */
package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * RestClientCache
 *
 */
public class RestClientCache {

    /**
     * Shared by all instances. Every read and write of it is done while holding a lock on the map
     * itself.
     */
    public static Map<String, RetrofitClient> clients = new HashMap<>();
    public static RestClientCache instance;

    /**
     * getInstance
     * @return instance
     */
    public static RestClientCache getInstance() {
        synchronized (RestClientCache.class) {
            if (null == instance) {
                instance = new RestClientCache();
            }
            return instance;
        }
    }

    /**
     * getRestClient
     * @param url
     * @return retrofitClient
     */
    public RetrofitClient getRestClient(String url) {
        DefaultRestClientProvider provider = DefaultRestClientProvider.DefaultRestClientProviderFactory
                .create(MLApplication.getInstance());
        return getOrCreateClient(provider, url);
    }

    private RetrofitClient getOrCreateClient(AbstractRestClientProvider provider, String url) {
        // The key is the provider's class name, a dot, then the url. The same url requested
        // through a different provider class therefore gets its own entry.
        String cacheKey = provider.getClass().getName() + "." + url;
        synchronized (clients) {
            if (clients.containsKey(cacheKey)) {
                return clients.get(cacheKey);
            }
        }

        // The client is built outside the lock, so a slow build does not block lookups by other
        // threads.
        RetrofitClient client = null;
        try {
            client = provider.createRestClient(url);
            cacheClient(cacheKey, client);
        } catch (RuntimeException e1) {
            throw e1;
        } catch (Exception exp) {
            // Do nothing
        }
        return client;
    }

    private void cacheClient(String url, RetrofitClient client) {
        synchronized (clients) {
            clients.remove(url);
            clients.put(url, client);
        }
    }

}
