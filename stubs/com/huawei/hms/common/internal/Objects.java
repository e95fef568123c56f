// Stand-in for HMS's com.huawei.hms.common.internal.Objects: equal/hashCode/requireNonNull helpers.
package com.huawei.hms.common.internal;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) throw new NullPointerException("must not refer to a null object");
        return obj;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
