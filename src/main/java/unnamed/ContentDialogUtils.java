/*
 * Builds a FamilyDialog in bottom style whose body is a ViewPagerContent of the given pages, shows
 * it and returns the result. The two shorter overloads pass compact false and a null formatter.
 * Without a footer, the listener gets only what ViewPagerContent itself passes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.List;

/**
 * Shows setting pages (ContentViewPagerBean: seek bar, single choice, countdown, light, ...) in a
 * FamilyDialog; when the first page asks for a footer, confirm and cancel hand the current page's
 * data to the listener.
 */
public final class ContentDialogUtils {
    private ContentDialogUtils() {
    }

    public static ContentDialog showContentDialog(Context context, List<ContentViewPagerBean> beans, IDialogListener listener) {
        return showContentDialog(context, false, beans, listener);
    }

    public static ContentDialog showContentDialog(Context context, boolean compact, List<ContentViewPagerBean> beans, IDialogListener listener) {
        return showContentDialog(context, compact, beans, listener, null);
    }

    /** The number pickers among the pages show their values through the formatter. */
    public static ContentDialog showContentDialog(Context context, boolean compact, List<ContentViewPagerBean> beans,
                                           IDialogListener listener, NumberPicker.Formatter formatter) {
        FamilyDialog.Builder builder = FamilyDialog.Builder.newBuilder()
                .content(new ViewPagerContent(context, beans, compact, listener, formatter))
                .bottomStyle(true);
        // The emptiness check comes first, so get(0) is never reached on an empty list. All three
        // conditions must hold, or the dialog has no buttons.
        if (!beans.isEmpty() && beans.get(0).isShowFooter() && listener instanceof BooleanConfirmAndCancelListener) {
            // Button texts come from the platform's cancel and OK strings, so they follow the
            // phone's language.
            builder.footer(new ConfirmAndCancelFooter(context, context.getString(android.R.string.cancel),
                    context.getString(android.R.string.ok), (BooleanConfirmAndCancelListener) listener));
        }
        return builder.build().show(context);
    }
}
