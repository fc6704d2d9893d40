/*
 * Lets a dialog read a content's typed text at any time through getInput, and pushes each edit to
 * a single TextChangeListener.
 */
package com.tuya.smart.uispecs.component.dialog;

/**
 * A dialog content with a text input: getInput() is the text entered, the TextChangeListener is told each change.
 */
public interface ContentInputManager {

    interface TextChangeListener {
        void onTextChanged(String data);
    }

    Object getInput();

    void setTextChangeListener(TextChangeListener listener);
}
