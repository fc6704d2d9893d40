package com.tuya.smart.arch.clean;

/**
 * Where use cases run and where their results are delivered.
 */
public interface UseCaseScheduler {
    /** runs a use case */
    void execute(Runnable runnable);

    /** delivers a response */
    <V extends UseCase.ResponseValue> void notifyResponse(V response, UseCase.UseCaseCallback<V> useCaseCallback);

    /** delivers an error */
    <V extends UseCase.ResponseValue> void onError(Throwable error, UseCase.UseCaseCallback<V> useCaseCallback);
}
