package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers used by cloud server
 *
 */
public class RequestHeaders {
    // Headers
    public Map<String, String> headers = null;

    /**
     * RequestHeaders
     * @param builder
     */
    public RequestHeaders(RequestHeadersBuilder builder) {
        // Shares the builder's map, so later addHeader calls on the builder show up here.
        headers = RequestHeadersBuilder.getHeaders(builder);
    }

    /**
     * Get the headers
     *
     * @return the headers
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * RequestHeadersBuilder
     */
    public static class RequestHeadersBuilder {

        public RestClientContext context = null;
        public Map<String, String> headers = new HashMap<String, String>();

        /**
         * RequestHeadersBuilder
         */
        public RequestHeadersBuilder() {
            this(new RestClientContext(MLApplication.getInstance()));
        }

        /**
         * RequestHeadersBuilder
         *
         * @param context RestClientContext
         */
        public RequestHeadersBuilder(RestClientContext context) {
            // A null context is replaced by one built from the application singleton.
            this.context = context;
            if (this.context == null) {
                this.context = new RestClientContext(MLApplication.getInstance());
            }
            // The default headers are filled in during construction, so addHeader afterwards adds
            // to or overrides them.
            headers = this.context.buildHeaders(this);
        }

        /**
         * getHeaders
         *
         * @param builder RequestHeadersBuilder
         * @return headers
         */
        public static Map getHeaders(RequestHeadersBuilder builder) {
            // Returns the builder's live map as a raw type.
            return builder.headers;
        }

        /**
         * addHeader
         *
         * @param key   String
         * @param value String
         * @return RequestHeadersBuilder
         */
        public RequestHeadersBuilder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * build
         *
         * @return RequestHeaders
         */
        public RequestHeaders build() {
            return new RequestHeaders(this);
        }
    }
}
