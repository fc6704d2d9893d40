/*
 * Base screen for scene logs: on creation it sets the shared logs layout as content, hides the
 * title bar line, sets up the toolbar and turns on the home-as-up button.
 */
package unnamed;

import android.os.Bundle;

public abstract class SceneLogsBaseActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SceneLogsR.layout.scene_activity_logs);
        hideTitleBarLine();
        initToolbar();
        enableHomeAsUp();
        initLayout();
    }

    private void enableHomeAsUp() {
        setDisplayHomeAsUpEnabled();
    }

    private void initLayout() {
    }
}
