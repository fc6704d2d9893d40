/*
 * Confirmation dialog for deleting a face: one text dismisses it, and the other runs the caller's
 * listener and then dismisses. Both views are found in onCreate, so the listeners exist only after
 * the dialog has been shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;

public class DeleteFaceDialog extends AlertDialog {
    private TextView warningText;
    private TextView deleteText;
    private View.OnClickListener confirmListener;

    public DeleteFaceDialog(Context context, int theme, View.OnClickListener confirmListener) {
        super(context, theme);
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.camera_dialog_sure_delete_face);
        warningText = (TextView) findViewById(R.id.tv_camera_conceal_delete_warning);
        deleteText = (TextView) findViewById(R.id.tv_camera_affirm_delete);
        // This must follow setContentView and the two lookups, since binding uses the fields they
        // set.
        bindClickListeners();
    }

    private void bindClickListeners() {
        warningText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                dismiss();
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The listener runs before dismiss, so it receives the tapped view while the
                // dialog is still showing.
                confirmListener.onClick(v);
                dismiss();
            }
        });
    }
}
