/*
 * A plain Dialog whose window is pinned to the bottom edge when it is constructed. getWindow() can
 * return null, hence the check before setting gravity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Bottom sheet holding the share channels.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
