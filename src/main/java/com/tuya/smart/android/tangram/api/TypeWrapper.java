/*
 * Reads T back from the subclass's generic superclass once, at construction; TuyaConfig.value
 * passes the result to fastjson.
 */
package com.tuya.smart.android.tangram.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a value type with its generic arguments: subclass it anonymously,
 * {@code new TypeWrapper<List<Foo>>() {}}.
 */
public abstract class TypeWrapper<T> {

    private final Type type;

    protected TypeWrapper() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass with no type argument gives Object.class instead of failing.
        type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public Type getType() {
        return type;
    }
}
