/*
 * Adds configured headers, query parameters and body or URL parameters to each request passing
 * through this OkHttp interceptor. A Builder fills the collections and optional inflater
 * callbacks, then build hands out the one instance. intercept rewrites each request in a fixed
 * order: first headers from the map, the raw header lines and the header inflater; then query
 * parameters, after the query inflater may change the shared map under a lock; then the params
 * map, which goes into the body for url-encoded form POSTs and into the URL otherwise. The static
 * helpers turn a request body into UTF-8 text or a key/value map.
 */
package com.drarorix.base.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class BasicParamsInterceptor implements Interceptor
{
    /**
     * Appended to the URL of every request; the query inflater changes this shared map in place,
     * so intercept reads and changes it while holding this map's lock.
     */
    Map<String,Object> queryParamsMap = new HashMap<>();
    /**
     * Merged into url-encoded POST bodies, or added to the URL for any other request.
     */
    Map<String,Object> paramsMap = new HashMap<>();
    /**
     * Values are cast to String in intercept, so a non-String value throws ClassCastException on
     * the first request.
     */
    Map<String,Object> headerParamsMap = new HashMap<>();
    /**
     * Raw "Name: value" lines; the Builder only stores entries containing a colon.
     */
    List<Object> headerLinesList = new ArrayList<>();
    private ParamsInflater paramsInflater;
    private QueryParamsInflater queryInflater;
    private HeaderInflater headerInflater;

    /**
     * Private so instances come only from Builder.
     */
    private BasicParamsInterceptor() {
    }

    /**
     * Called after the map and line headers are added, so it can add or replace headers with the
     * full set in view.
     */
    public interface HeaderInflater {
        void inlfate(Headers.Builder headerBuilder);
    }

    /**
     * Receives the shared query map itself, inside the lock, so anything it puts stays for later
     * requests.
     */
    public interface QueryParamsInflater {
        void inlfate(Map<String, Object> params);
    }

    /**
     * 用于配置请求参数
     */
    public interface ParamsInflater {
        /**
         * 如果不需要更改直接原样返回params，如果需要修改，需要把修改后的值put回params,然后返回其引用，
         * 返回的Map在表单POST请求时会拼接到表单中，否则会加到url参数中
         * @param params 参数
         */
        Map<String,Object> inlfate(Request originalRequest, Map<String, Object> params);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        String method = originalRequest.method();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        //处理请求头
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();

        // add keeps existing values, so a name already on the original request ends up with two
        // values.
        if(headerParamsMap.size() > 0 ){
            for (Map.Entry<String,Object> params : headerParamsMap.entrySet()) {
                headerBuilder.add(params.getKey(), (String)params.getValue());
            }
        }
        if(headerLinesList.size()>0){
            // Raw cast relies on the Builder storing only Strings; any other element throws
            // ClassCastException here.
            for (String line: (List<String>)(List)headerLinesList) {
                headerBuilder.add(line);
            }
        }
        if(headerInflater!=null)
            headerInflater.inlfate(headerBuilder);

        requestBuilder.headers(headerBuilder.build());

        // inflate the query parameters
        synchronized (queryParamsMap) {
            // Runs before the size check so an inflater can fill an initially empty map.
            if(queryInflater != null)
                queryInflater.inlfate(queryParamsMap);
            if(queryParamsMap.size() > 0){
                injectParamsIntoUrl(originalRequest, requestBuilder, queryParamsMap);
            }
        }

        //处理参数
        Map<String,Object> paramsMap = this.paramsMap;
        // The returned map is used for this call only, and without a lock; if the inflater puts
        // into and returns the field's own map, the change persists into later requests.
        if(paramsInflater !=null)
            paramsMap = paramsInflater.inlfate(originalRequest, paramsMap);

        //表单提交
        if (method.equals("POST") && originalRequest.body().contentType() != null && originalRequest.body().contentType().subtype().equals("x-www-form-urlencoded")){

            // Reached only for POSTs whose body has subtype x-www-form-urlencoded; the extra
            // params are encoded through FormBody so keys and values get form encoding.
            FormBody.Builder newFormBody = new FormBody.Builder();
            if(paramsMap.size()>0){
                for (Map.Entry<String,Object> params : paramsMap.entrySet()) {
                    newFormBody.add(params.getKey(), String.valueOf(params.getValue()));
                }
            }

            FormBody mergeFormBody = newFormBody.build();
            //将原表单数据和参数拼接在一起, 组成新的表单数据然后重新提交
            String oldFormData = bodyToString(originalRequest.body());
            // 用&链式拼接
            String newFormData = oldFormData+(oldFormData.length()>0?"&":"")+bodyToString(mergeFormBody);
            // Example: original body "a=1" with params {b=2} gives "a=1&b=2"; an empty original
            // body gives "b=2" with no leading ampersand. The content type becomes url-encoded
            // UTF-8.
            requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newFormData));
        } else {
            // GET, JSON POST and every other non-form request get the params as query parameters.
            injectParamsIntoUrl(originalRequest, requestBuilder, paramsMap);
        }
        return chain.proceed(requestBuilder.build());
    }

    private void injectParamsIntoUrl(Request originalRequest, Request.Builder requestBuilder, Map<String, Object> paramsMap) {
        // Starts from requestBuilder's current URL rather than the original request's, so query
        // parameters added earlier in intercept survive when params are injected second.
        HttpUrl.Builder httpUrlBuilder = requestBuilder.build().url().newBuilder();
        if(paramsMap.size() > 0){
            for (Map.Entry<String, Object> item : paramsMap.entrySet()) {
                Object value = item.getValue();
                // A null value makes OkHttp add the bare name, e.g. "?key", with no "=".
                httpUrlBuilder.addQueryParameter(item.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        requestBuilder.url(httpUrlBuilder.build());
    }

    /**
     * Body转Map
     * @param requestBody 只能转urlencode的那种表单, 注意, 空的表单(没有字段)转出来的是null
     */
    public static HashMap<String,Object> bodyToMap(RequestBody requestBody) {
        // A null body or empty text gives null; a non-empty body with no "key=value" piece gives
        // an empty map instead.
        if(requestBody==null)return null;

        HashMap<String,Object> rMap = null;
        //假设原始的post表单为：Test=TestValue&secondValue=2
        String bodyContxt = bodyToString(requestBody);
        if(bodyContxt!=null && !bodyContxt.isEmpty()){
            // Example: "Test=TestValue&secondValue=2" gives {Test=TestValue, secondValue=2}.
            // Values stay URL-encoded; "k=" is dropped because split discards the trailing empty
            // string, and "a=b=c" keeps only "b".
            String[] params = bodyContxt.split("&");
            if(params!=null && params.length != 0){
                rMap = new HashMap<>();
                for (String param : params) {
                    String[] singleParam = param.split("=");
                    if(singleParam!=null && singleParam.length >= 2){
                        //singleParam[0]参数, singleParam[1]值
                        rMap.put(singleParam[0], singleParam[1]);
                    }
                }
            }
        }
        return rMap;
    }

    public static String bodyToString(RequestBody requestBody) {
        try {
            // Serializes the body into an in-memory okio Buffer and reads it back; a null body and
            // an IOException both yield "", so callers cannot tell a failure from an empty body.
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }else{
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every add and set call writes straight into one interceptor, so changes made after build
     * still reach the built instance.
     */
    public static class Builder {
        BasicParamsInterceptor interceptor;

        public Builder() {
            interceptor = new BasicParamsInterceptor();
        }

        public Builder addParam(String key ,Object value){
            interceptor.paramsMap.put(key,value);
            return this;
        }

        public Builder addParamsMap(Map<String,Object> paramsMap){
            interceptor.paramsMap.putAll(paramsMap);
            return this;
        }

        public Builder addHeaderParam(String key ,Object value){
            interceptor.headerParamsMap.put(key,value);
            return this;
        }
        public Builder addHeaderParamsMap(Map<String,Object> headerParamsMap){
            interceptor.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        public Builder addHeaderLine(String headerLine){
            // Checks for a colon here so a bad line fails during configuration rather than inside
            // Headers.Builder.add during a request.
            int index = headerLine.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + headerLine);
            }
            interceptor.headerLinesList.add(headerLine);
            return this;
        }
        public Builder addHeaderLinesList(List<Object> headerLinesList){
            // A bad line throws after earlier lines in the list were already stored, leaving them
            // in place.
            for (String headerLine:(List<String>)(List)headerLinesList) {
                int index = headerLine.indexOf(":");
                if (index == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + headerLine);
                }
                interceptor.headerLinesList.add(headerLine);
            }

            return this;
        }

        public Builder addQueryParam(String key, Object value){
            interceptor.queryParamsMap.put(key, value);
            return this;
        }

        public Builder addQueryParamsMap(Map<String,Object> queryParamsMap){
            interceptor.queryParamsMap.putAll(queryParamsMap);
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public BasicParamsInterceptor build(){
            return interceptor;
        }

        public Builder setHeaderInfalter(HeaderInflater inflater) {
            interceptor.headerInflater = inflater;
            return this;
        }

        public Builder setQueryInfalter(QueryParamsInflater inflater) {
            interceptor.queryInflater = inflater;
            return this;
        }

        public Builder setParamsInfalter(ParamsInflater inflater) {
            interceptor.paramsInflater = inflater;
            return this;
        }
    }

}
