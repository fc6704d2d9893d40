/*
 * A single-call command; implementations do all of their work inside execute().
 */
package com.tuya.smart.activator.feedback.usecase;

/** One step the feedback part runs. */
public interface UseCase {
    void execute();
}
