// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateErrorCode: the service's errorCode values and the local failures.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** Local: the request failed (network, HTTP status). */
    HTTP_REQUEST_ERROR(-1),
    /** Local: the answer was not the expected JSON. */
    JSON_PARSE_ERROR(-2),
    /** Local: no input text. */
    INPUT_PARAM_ILLEGAL(-3),
    PARAM_MISSING(101),
    LANGUAGE_NOT_SUPPORTED(102),
    TEXT_TOO_LONG(103),
    API_NOT_SUPPORTED(104),
    SIGN_TYPE_NOT_SUPPORTED(105),
    RESPONSE_TYPE_NOT_SUPPORTED(106),
    ENCRYPT_TYPE_NOT_SUPPORTED(107),
    APP_KEY_INVALID(108),
    BATCH_LOG_INVALID(109),
    NO_SERVICE_INSTANCE(110),
    DEVELOPER_ACCOUNT_INVALID(111),
    SIGN_CHECK_FAILED(202),
    IP_NOT_ALLOWED(203),
    ACCOUNT_OVERDUE(401),
    ACCESS_FREQUENCY_LIMITED(411),
    SERVICE_ERROR(500),
    /** Any errorCode not listed above. */
    UN_SPECIFIC_ERROR(-100);

    private final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TranslateErrorCode fromCode(int code) {
        for (TranslateErrorCode c : values()) {
            if (c.code == code) return c;
        }
        return UN_SPECIFIC_ERROR;
    }

    @Override
    public String toString() {
        return name() + "(" + code + ")";
    }
}
