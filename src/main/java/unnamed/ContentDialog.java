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
    private boolean centerStyle;
    protected DialogContent content;

    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.window = this.getWindow();
    }

    public void setContent(DialogContent dialogContent) {
        content = dialogContent;
    }

    /**
     * Whether the dialog sits in the middle of the screen; false for one at the bottom.
     */
    public void setCenterStyle(boolean centerStyle) {
        this.centerStyle = centerStyle;
    }

    public void setContentCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
