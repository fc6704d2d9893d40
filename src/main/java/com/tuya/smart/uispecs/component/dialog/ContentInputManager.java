package com.tuya.smart.uispecs.component.dialog;

/**
 * A dialog content with a text input: a() is the text entered, a(listener) is told each change.
 */
public interface ContentInputManager {

    interface TextChangeListener {
        void a(String data);
    }

    Object a();

    void a(TextChangeListener listener);
}
