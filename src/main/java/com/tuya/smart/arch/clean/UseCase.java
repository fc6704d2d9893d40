/*
 * Holds a request and a callback that are set beforehand; run hands the stored request to the
 * subclass's executeUseCase, which reports through getUseCaseCallback. Set both before run, since
 * an unset request arrives as null.
 */
package com.tuya.smart.arch.clean;

/**
 * A use case: takes request values, runs, and reports a response or an error to its callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    /** sets the request values */
    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    /** sets the callback */
    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    protected UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    /** runs the use case with the request values set */
    public void run() {
        // Reads the field at call time, so a later setRequestValues changes what the next run
        // sees.
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        /** success */
        void onSuccess(R response);

        /** failure */
        void onError(Throwable error);
    }
}
