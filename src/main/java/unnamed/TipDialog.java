/*
 * An AlertDialog subclass that adds nothing; the title, message and buttons are set through
 * AlertDialog's own setters.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain tip dialog: title, message and buttons.
 */
public class TipDialog extends AlertDialog {

    public TipDialog(Context context) {
        super(context);
    }
}
