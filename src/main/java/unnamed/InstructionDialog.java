/*
 * Shows the instruction layout as a dialog whose finish button passes the click to
 * ViewTrackerAgent and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;

public class InstructionDialog extends BaseDialog {

    public InstructionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.net_pool_dialog_instruction);
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                dismiss();
            }
        });
    }
}
