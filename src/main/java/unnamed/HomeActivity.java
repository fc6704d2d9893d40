package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The app's main screen (route "home"): the tab shell built from assets/tab_config.json.
 */
public class HomeActivity extends BaseFragmentActivity {

    private AppShellView shell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(TabResources.Id.fl_main);
        setContentView(container);
        shell = AppShellView.create(this, TabResources.Id.fl_main);
    }

    public AppShellView getShell() {
        return shell;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        shell.selectTabFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shell.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        shell.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shell.onDestroy();
    }
}
