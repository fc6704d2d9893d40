package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A Dialog that holds one DialogContent. Its cancelable flag is stored separately from Dialog's
 * own setting.
 */
public class ContentDialog extends Dialog {
    private Window window = null;
    private boolean cancelable;
    protected DialogContent content;

    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.window = this.getWindow();
    }

    public void setContent(DialogContent dialogContent) {
        content = dialogContent;
    }

    public void setContentCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
