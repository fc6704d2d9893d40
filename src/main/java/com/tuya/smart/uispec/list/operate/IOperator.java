/*
 * A single callback applied once to each newly created view holder.
 */
package com.tuya.smart.uispec.list.operate;

/**
 * Work done on each view holder a delegate creates, such as attaching a click listener.
 */
public interface IOperator<VH> {

    void operate(VH holder);
}
