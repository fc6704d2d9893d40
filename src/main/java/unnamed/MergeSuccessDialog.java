/*
 * Dialog that only inflates its merge-success layout in onCreate; it sets no listeners or text of
 * its own.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class MergeSuccessDialog extends ButtonProvider {

    public MergeSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.camera_dialog_merge_success);
    }
}
