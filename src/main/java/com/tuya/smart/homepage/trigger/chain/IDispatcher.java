package com.tuya.smart.homepage.trigger.chain;

/**
 * Hands the home page's lifecycle triggers down a chain of Filtrators.
 */
public interface IDispatcher {
}
