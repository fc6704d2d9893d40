/*
 * Builds a two-button footer whose cancel and confirm taps pass the content's edited data to the
 * listener, closing the dialog only when that callback returns true. initViews runs in the
 * constructor and wires both buttons. setContent is called once the dialog is assembled, and it
 * can tie the confirm button to an input content so confirm stays disabled while the input is
 * empty. The remaining setters only restyle the two TextViews that initViews already found.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.ContentInputManager;

public class ConfirmAndCancelFooter extends DialogFooter {

    private TextView cancelView;
    private TextView confirmView;
    private String cancelText;
    private String confirmText;
    /**
     * 不能点击的话需要根据输入值判断
     */
    private boolean requireInput = false;

    public ConfirmAndCancelFooter(Context context, String cancelText, String confirmText, BooleanConfirmAndCancelListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_footer_confirm_and_cancel, listener);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        initViews();
    }

    public ConfirmAndCancelFooter(Context context, String cancelText, String confirmText, boolean requireInput, BooleanConfirmAndCancelListener listener) {
        this(context, cancelText, confirmText, listener);
        // Assigned after the delegated constructor has wired the buttons, which works because the
        // flag is first read in setContent.
        this.requireInput = requireInput;
    }

    private void initViews() {
        this.cancelView = (TextView) view.findViewById(Res.Id.tv_cancel);
        this.confirmView = (TextView) view.findViewById(Res.Id.tv_confirm);

        // An empty or null label leaves that button's visibility unchanged, so a footer can show
        // just one of the two buttons.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setText(confirmText);
        }

        ViewClickUtils.setClickListener(cancelView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (listener != null) {
                    // Content data falls back to an empty string when no content was set. The
                    // dialog reference is dropped after dismissal, so a second tap cannot dismiss
                    // it again.
                    if (listener.onCancel(content == null ? "" : content.getData()) && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });

        ViewClickUtils.setClickListener(confirmView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (listener != null) {
                    if (listener.onConfirm(content == null ? "" : content.getData()) && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
    }

    @Override
    public void setContent(DialogContent content) {
        super.setContent(content);

        // Checks the current input first so the button state is right before any typing, then
        // keeps it in sync through the text change listener. For example, an empty input gives
        // alpha 0.2 and an unclickable button, and typing one character restores alpha 1 and
        // clickability.
        if (requireInput && this.content instanceof ContentInputManager) {

            if (TextUtils.isEmpty(String.valueOf(((ContentInputManager) this.content).getInput()))) {
                confirmView.setAlpha(0.2f);
                confirmView.setClickable(false);
            } else {
                confirmView.setAlpha(1f);
                confirmView.setClickable(true);
            }

            ((ContentInputManager) this.content).setTextChangeListener(new ContentInputManager.TextChangeListener() {
                @Override
                public void onTextChanged(String data) {
                    if (TextUtils.isEmpty(data)) {
                        confirmView.setAlpha(0.2f);
                        confirmView.setClickable(false);
                    } else {
                        confirmView.setAlpha(1f);
                        confirmView.setClickable(true);
                    }
                }
            });
        }
    }

    /**
     * Both views are found during construction, so this works on any constructed footer.
     */
    public void setTextColors(int confirmTextColor, int cancelTextColor) {
        this.cancelView.setTextColor(cancelTextColor);
        this.confirmView.setTextColor(confirmTextColor);
    }

    public void setConfirmBold(boolean isBold) {
        if (isBold) {
            confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setCancelBold(boolean isBold) {
        if (isBold) {
            cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
