// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.utils.ErrorMessage: messages of the translate service's error answers.
package com.huawei.hms.ml.language.common.utils;

public final class ErrorMessage {
    public static final String ERROR_MESSAGE_AUTHENTICATION_REQUIRED = "Identity authentication required.";
    public static final String ERROR_MESSAGE_INCORRECT_PARAMETER = "Incorrect parameter.";
    public static final String ERROR_MESSAGE_INVOKE_FAIL = "Failed to invoke the service.";
    public static final String ERROR_MESSAGE_LANGUAGE_SUPPORTED = "The language is not supported.";
    public static final String ERROR_MESSAGE_TRANSLATED_REACHED = "The number of translated characters has reached the upper limit.";
    public static final String ERROR_MESSAGE_CREDIT_GRACE = "The account is in the credit grace period.";
    public static final String ERROR_MESSAGE_SUBSCRIBE_FIRST = "Please subscribe to the service first.";
    public static final String ERROR_MESSAGE_QUOTA_UPGRADE = "The quota is used up; please upgrade the package.";
    public static final String ERROR_MESSAGE_INTERNAL_ERROR = "Internal error.";

    private ErrorMessage() {
    }
}
