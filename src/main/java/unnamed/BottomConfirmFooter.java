/*
 * Builds a one-button dialog footer that shows a single styled text line and closes the dialog on
 * tap only when the listener's onConfirm returns true. The constructors set the text, bold flag,
 * color and size, and initView then applies them to the inflated layout. The dialog it closes is
 * the one recorded by DialogFooter's attach.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class BottomConfirmFooter extends DialogFooter {
    private String text;
    private boolean bold;
    private int textColor;
    private float textSize;

    public BottomConfirmFooter(Context context, String text, BooleanConfirmAndCancelListener listener) {
        // Defaults are bold text, the title color resource and a size of 16, which
        // setTextSize(float) reads as sp.
        this(context, text, true, context.getResources().getColor(Res.Color2.uispecs_text_color_title), 16f, listener);
    }

    public BottomConfirmFooter(Context context, String text, boolean bold, int textColor, float textSize, BooleanConfirmAndCancelListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_footer_bottom, listener);
        this.text = text;
        this.bold = bold;
        this.textColor = textColor;
        this.textSize = textSize;
        this.initView();
    }

    public BottomConfirmFooter(Context context, String text, boolean isTV, BooleanConfirmAndCancelListener listener) {
        // Uses a different theme color and passes the flag on as the bold setting.
        this(context, text, isTV, context.getResources().getColor(Res.Color2.ty_theme_color_b4_n2), 16f, listener);
    }

    private void initView() {
        TextView textView = (TextView) view.findViewById(Res.Id.tv);
        textView.setTextColor(this.textColor);
        textView.setTextSize(this.textSize);
        TextPaint paint = textView.getPaint();
        if (bold) {
            paint.setFakeBoldText(true);
        }
        textView.setText(text);

        ViewClickUtils.setClickListener(textView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (listener != null) {
                    // Confirm always receives an empty string instead of content data. The dialog
                    // field is cleared after dismissal, so a repeat tap only notifies the
                    // listener.
                    if (listener.onConfirm("") && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
    }
}
