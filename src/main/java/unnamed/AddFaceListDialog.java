/*
 * Shows a dialog telling the user how many faces are waiting to be added, sized from a
 * caller-supplied width. A tap on the dialog body runs the caller's confirm listener and closes
 * the dialog, and the close icon only dismisses it. The constructor only stores values, and
 * onCreate inflates the layout and fills the text. setFaceCount updates the stored count and, once
 * onCreate has run, the visible text too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;

public class AddFaceListDialog extends ButtonProvider {

    private RelativeLayout dialogLayout;
    private TextView tipText;

    private Context context;
    private int dialogWidth;
    private int faceCount;
    private View.OnClickListener confirmListener;

    /**
     * context must be an Activity, because the body's click handler casts it to set the slide
     * transition.
     */
    public AddFaceListDialog(Context context, int themeResId, int dialogWidth, int faceCount,
                             View.OnClickListener confirmListener) {
        super(context, themeResId);
        this.context = context;
        this.dialogWidth = dialogWidth;
        this.faceCount = faceCount;
        this.confirmListener = confirmListener;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
        // tipText stays null until onCreate inflates the layout, so a count set earlier is only
        // stored and is shown when onCreate fills the text.
        if (tipText != null)
            tipText.setText(String.format(context.getResources().getString(R.string.ipc_ai_fr_message_content), String.valueOf(faceCount)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.camera_dialog_add_face_list);
        dialogLayout = (RelativeLayout) findViewById(R.id.rl_add_list_dialog);
        // The layout width becomes the given width minus the pixel value that DensityUtils.dipToPx
        // returns for 30.
        dialogLayout.getLayoutParams().width = dialogWidth - DensityUtils.dipToPx(context, 30.0F);
        tipText = (TextView) findViewById(R.id.tv_add_face_list);
        tipText.setText(String.format(context.getResources().getString(R.string.ipc_ai_fr_message_content), String.valueOf(faceCount)));
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                ((Activity) context).overridePendingTransition(R.anim.camera_slide_bottom_in, R.anim.camera_slide_bottom_out);
                confirmListener.onClick(v);
                dismiss();
            }
        });
        findViewById(R.id.iv_conceal_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                dismiss();
            }
        });
    }
}
