package com.youdao.sdk.app.other;

import android.os.Looper;

import com.youdao.sdk.common.YouDaoLog;

import java.util.IllegalFormatException;

/**
 * Static argument checks that either throw or only log, depending on a flag.
 */
public final class Preconditions {
    /**
     * Simplified method to {@link #checkNotNullFormat(Object, boolean, String, Object...)}, always throwing.
     *
     * @param object       Target object.
     * @param errorMessage The message to print if the {@code object} is null.
     */
    public static void checkNotNull(Object object, String errorMessage) {
        // The single "" argument is unused by a template without specifiers. A "%s" in the
        // template becomes empty.
        checkNotNullFormat(object, true, errorMessage, new Object[]{""});
    }

    /**
     * Assert the caller is at main thread, otherwise throws {@code IllegalStateException}.
     *
     * @param errorMessage The message to print if the caller isn't in main thread. This is template style.
     *                     Please refer to {@link #formatMessage(String, Object ...)} to know details.
     */
    public static void checkMainThread(String errorMessage) {
        checkMainThreadFormat(true, errorMessage, new Object[]{""});
    }

    /**
     * Ensures {@code object} isn't null. Otherwise throws {@code NullPointerException}, or only logs
     * the message if {@code throwIfNull} is {@code false}.
     *
     * @param object               Target object.
     * @param throwIfNull          Whether it will throw {@code NullPointerException}.
     * @param errorMessageTemplate The message to print if the {@code object} is null. This is template style.
     * @param args                 Arguments to replace in {@code errorMessageTemplate}.
     * @return {@code true} if {@code object} isn't null, {@code false} otherwise.
     */
    public static boolean checkNotNullFormat(Object object, boolean throwIfNull, String errorMessageTemplate, Object... args) {
        if (object != null) {
            return true;
        } else {
            // The message is formatted only on failure, so passing checks cost nothing extra.
            String message = formatMessage(errorMessageTemplate, args);
            if (throwIfNull) {
                throw new NullPointerException(message);
            } else {
                YouDaoLog.e(message);
                return false;
            }
        }
    }

    /**
     * Throw an {@link IllegalStateException} if the caller isn't in main thread. If
     * {@code throwIfNotMainThread} is {@code false} then use {@link YouDaoLog}
     * to do logging instead.
     *
     * @param throwIfNotMainThread Whether it throws {@code IllegalStateException}.
     * @param errorMessageTemplate The message to print.
     * @param errorMessageArgs     Arguments to replace in {@code errorMessageTemplate}.
     */
    public static boolean checkMainThreadFormat(boolean throwIfNotMainThread, String errorMessageTemplate, Object... errorMessageArgs) {
        // Looper.myLooper() is null on a thread without a looper, and equals then returns false.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return true;
        } else {
            String message = formatMessage(errorMessageTemplate, errorMessageArgs);
            if (throwIfNotMainThread) {
                throw new IllegalStateException(message);
            } else {
                YouDaoLog.e(message);
                return false;
            }
        }
    }

    /**
     * Formats {@code template} with {@code args} through {@link String#format(String, Object...)}.
     * On a format exception it logs the error and returns the unformatted template.
     */
    public static String formatMessage(String template, Object... args) {

        // A null template becomes "null" here, so String.format never gets null.
        template = String.valueOf(template);

        try {
            return String.format(template, args);
        } catch (IllegalFormatException e) {
            YouDaoLog.e(new StringBuilder("Youdao preconditions had a format exception: ")
                    .append(e.getMessage()).toString());
            return template;
        }
    }


}
