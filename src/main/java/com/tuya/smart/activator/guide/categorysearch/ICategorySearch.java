/*
 * The answer comes through a Kotlin Function1 callback that receives the Boolean and returns Unit.
 */
package com.tuya.smart.activator.guide.categorysearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Whether the cloud supports searching products by keyword in the app's language. */
public interface ICategorySearch {
    void checkSupport(Function1<Boolean, Unit> supportCall);
}
