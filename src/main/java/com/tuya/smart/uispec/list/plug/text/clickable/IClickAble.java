/*
 * Lets a row type take a click listener and supply the IOperator that wires clicks onto each
 * holder. The conventional-named default methods only forward to a(listener) and a(), so an
 * implementer writes just those two.
 */
package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

/**
 * Makes rows clickable: a(listener) sets who is told about clicks, a() gives the operator that
 * attaches the click handling to each holder.
 */
public interface IClickAble {

    void a(OnTextItemClickListener listener);

    IOperator a();

    default void setOnTextItemClickListener(OnTextItemClickListener listener) {
        a(listener);
    }

    default IOperator generateOperator() {
        return a();
    }
}
