/*
 * Wraps a given view as dialog content, passing -1 and that view to the base constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewDialogContent extends DialogContent {


    public ViewDialogContent(Context context, View clickView) {
        super(context, -1, clickView);
        this.view = clickView;
    }
}
