/*
 * Builds the main screen in code and forwards its lifecycle to an AppShellView. onCreate makes a
 * bare FrameLayout carrying the id that the shell is told to fill, then starts the root warning
 * with a set holding only this class name, and loads notices. Resume, pause, destroy and new
 * intents are passed to the shell after the superclass call.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashSet;

/**
 * The app's main screen (route "home"): the tab shell built from assets/tab_config.json. Opening it
 * starts the root warning for this screen (once a process) and shows the newest notice not yet
 * confirmed.
 */
public class HomeActivity extends BaseFragmentActivity {

    private AppShellView shell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootWarningController.start(new HashSet<>(Collections.singleton(HomeActivity.class.getName())));
        FrameLayout container = new FrameLayout(this);
        // The id must be set before AppShellView.create, which receives the same id.
        container.setId(TabResources.Id.fl_main);
        setContentView(container);
        shell = AppShellView.create(this, TabResources.Id.fl_main);
        new NoticePresenter(this).loadNotices();
    }

    public AppShellView getShell() {
        return shell;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for later reads before the shell picks a tab from the
        // new intent.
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
