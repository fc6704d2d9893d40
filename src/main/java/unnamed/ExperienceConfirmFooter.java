/*
 * Dialog footer with one confirm button that can show loading. A click is recorded by the tracker
 * and passed to the listener along with the content's data. showLoading and hideLoading toggle the
 * loading state, and hideLoading also dismisses and drops the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;

public class ExperienceConfirmFooter extends DialogFooter {

    private LoadingButton confirmButton;

    public ExperienceConfirmFooter(Context context, BooleanConfirmAndCancelListener listener) {
        super(context, AppResources8.layout.login_layout_experience_dialog_footer_confirm, listener);
        // view, listener, content and dialog come from DialogFooter; the super constructor must
        // inflate view before initView looks up the button.
        initView();
    }


    private void initView() {
        confirmButton = view.findViewById(AppResources8.id.btn_experience_continue);
        ViewClickUtils.setOnClickListener(confirmButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (listener != null) {
                    // Without content, the listener receives an empty string rather than null.
                    listener.onConfirm(content == null ? "" : content.getData());
                }
            }
        });
    }

    public void showLoading() {
        if(confirmButton!=null){
            confirmButton.setLoading(true);
        }
    }

    public void hideLoading() {
        if(confirmButton!=null){
            confirmButton.setLoading(false);
        }
        if(dialog!=null){
            dialog.dismiss();
            // Cleared so that a second hideLoading call does not dismiss again.
            dialog=null;
        }
    }
}
