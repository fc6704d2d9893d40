package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.uispecs.component.shortcutview.IShortcutUpdator;

/**
 * Dialog content that can also receive live value updates through IShortcutUpdator.updateValue.
 */
public abstract class ShortcutDialogContent extends DialogContent implements IShortcutUpdator {
    public ShortcutDialogContent(Context context, int layout, View view) {
        super(context, layout, view);
    }
}
