package com.huawei.hms.mlsdk.translate.engine;

/**
 * Rest client
 *
 */
public interface RestClient {
}
