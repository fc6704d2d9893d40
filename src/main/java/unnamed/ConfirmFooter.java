/*
 * Builds a one-button footer. A tap sends the content's edited data to the listener's onConfirm,
 * or an empty string when there is no content, and dismisses the dialog only when that call
 * returns true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class ConfirmFooter extends DialogFooter {

    private String text;

    public ConfirmFooter(Context context, BooleanConfirmAndCancelListener listener, String confirmText) {
        super(context, Res.Layout.uipsecs_item_family_dialog_footer_confirm, listener);
        this.text = confirmText;
        this.initView();
    }

    private void initView() {
        TextView textView = (TextView) view.findViewById(Res.Id.tv);
        textView.setText(text);

        ViewClickUtils.setClickListener(textView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (listener != null) {
                    // The dialog field is set by attach and cleared after dismissal, so taps
                    // before attach or after closing only notify the listener.
                    if (listener.onConfirm(content == null ? "" : content.getData()) && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
    }
}
