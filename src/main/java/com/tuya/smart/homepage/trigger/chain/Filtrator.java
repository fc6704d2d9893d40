/*
 * A step does its work in handle and calls chain.proceed to pass the trigger to the next step.
 */
package com.tuya.smart.homepage.trigger.chain;

/**
 * One step of the home page's trigger chain: handles the trigger and may go on with the chain.
 */
public interface Filtrator {

    void handle(Chain chain);

    /** The rest of the chain after a step. */
    interface Chain {
        /** Runs the next step. */
        void proceed();
    }
}
