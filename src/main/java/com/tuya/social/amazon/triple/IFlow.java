/*
 * Both methods take no arguments, so each flow must hold its own inputs.
 */
package com.tuya.social.amazon.triple;

/**
 * One way of handling an incoming intent: isMatch tells whether it applies, execute runs it.
 */
public interface IFlow {
    boolean isMatch();

    void execute();
}
