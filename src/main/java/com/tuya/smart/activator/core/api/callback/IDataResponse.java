/*
 * A single-method sink with no error path, so callers only ever receive results through it.
 */
package com.tuya.smart.activator.core.api.callback;

/** Receives each result of a search as it comes. */
public interface IDataResponse<T> {
    void onResponse(T result);
}
