/*
 * Carries an integer event code and an optional Bundle; the extras stay null when the one-argument
 * constructor is used.
 */
package unnamed;

import android.os.Bundle;

public class CodeEvent {

    private int code;
    private Bundle extras;

    public CodeEvent(int code) {
        this.code = code;
    }

    public CodeEvent(int code, Bundle extras) {
        this(code);
        this.extras = extras;
    }

    public int getCode() {
        return code;
    }

    public Bundle getExtras() {
        return extras;
    }
}
