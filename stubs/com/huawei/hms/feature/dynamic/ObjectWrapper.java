// Stand-in for HMS's com.huawei.hms.feature.dynamic.ObjectWrapper: wraps an object to hand it to a dynamic module.
package com.huawei.hms.feature.dynamic;

public final class ObjectWrapper {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object o) {
        return new ObjectWrapper(o);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper == null ? null : wrapper.wrapped;
    }
}
