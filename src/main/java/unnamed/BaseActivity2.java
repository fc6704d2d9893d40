/*
 * Sets up every screen in onCreate: the theme first, then the platform's own setup, then the
 * portrait lock and the status-bar colour, each controlled by an overridable hook. The toolbar
 * reference mToolBar is shared by all toolbar helpers. It is set either by initToolbar, which
 * finds it in the layout, or by setContentBelowToolbar, which builds one. While it is null, every
 * helper that touches it does nothing or leaves its view detached. A progress dialog, created on
 * first use, backs showLoading and hideLoading.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.tuya.android.tracker.core.ViewTrackerAgent;

/**
 * Base of the app's screens with a title bar. The layout's toolbar (id "toolbar_top_view") is
 * looked up by initToolbar; the other toolbar helpers do nothing before it is found.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, because AppCompat reads it while creating
        // the window.
        if (!isUseCustomTheme()) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This runs before a subclass's onCreate body sets its content, so overrides cannot rely
        // on the screen's views.
        initSystemBarColor();
    }

    /**
     * The name this screen is known by in statistics.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * True when the screen sets its own theme; otherwise the app's light theme without action bar
     * is used.
     */
    protected boolean isUseCustomTheme() {
        return false;
    }

    /**
     * True keeps the screen in portrait.
     */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    protected boolean isAdaptTheme() {
        return true;
    }

    /**
     * Whether the screen is for a signed-in user only.
     */
    public boolean needLogin() {
        return true;
    }

    /**
     * Colours the status bar; screens with their own colours override it.
     */
    public void initSystemBarColor() {
    }

    private android.app.ProgressDialog loadingDialog;

    /**
     * Shows a progress spinner over the screen until hideLoading.
     */
    public void showLoading() {
        // Created once and reused. It is not cancellable, so only hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new android.app.ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initToolbar() {
        if (mToolBar == null) {
            // Resolves the id by name at run time; 0 means the app has no such id. findViewById
            // still gives null when the current layout lacks the view, so call this after
            // setContentView.
            int id = getResources().getIdentifier("toolbar_top_view", "id", getPackageName());
            if (id != 0) {
                mToolBar = findViewById(id);
            }
        }
    }

    /**
     * Shows the content under a toolbar that serves as the screen's action bar (its options menu).
     */
    protected void setContentBelowToolbar(View content) {
        android.widget.LinearLayout page = new android.widget.LinearLayout(this);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        // Replaces any earlier toolbar, so calling this twice discards the first one.
        mToolBar = new Toolbar(this);
        page.addView(mToolBar);
        // Width is MATCH_PARENT and height is 0 with weight 1, so the content fills whatever
        // height the toolbar leaves.
        page.addView(content, new android.widget.LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(page);
        setSupportActionBar(mToolBar);
        mToolBar.setTitle(getTitle());
    }

    /**
     * Removes the shadow line under the title bar.
     */
    protected void hideTitleBarLine() {
        if (mToolBar != null) {
            ViewCompat.setElevation(mToolBar, 0);
        }
    }

    public void setToolBarColor(int color) {
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(color);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the toolbar title in step; before the toolbar exists, only the activity title
        // changes.
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    /**
     * The navigation button goes back.
     */
    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(null);
    }

    /**
     * The navigation button runs the listener, or goes back when it is null.
     */
    protected void setDisplayHomeAsUpEnabled(View.OnClickListener clickListener) {
        if (mToolBar == null) {
            return;
        }
        mToolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (clickListener != null) {
            mToolBar.setNavigationOnClickListener(clickListener);
            return;
        }
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with the tracker before going back.
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
    }

    /**
     * Adds a text button at the start of the title bar and returns it.
     */
    protected TextView setDisplayLeftTitle(View.OnClickListener clickListener) {
        return addToolbarButton(Gravity.START, clickListener);
    }

    /**
     * Adds a red "save" text button at the end of the title bar and returns it.
     */
    protected TextView setDisplayRightRedSave(View.OnClickListener clickListener) {
        TextView button = addToolbarButton(Gravity.END, clickListener);
        // The string is looked up by name. When the app has no string named save, the button has
        // no text but is still red.
        int save = getResources().getIdentifier("save", "string", getPackageName());
        if (save != 0) {
            button.setText(save);
        }
        button.setTextColor(Color.RED);
        return button;
    }

    private TextView addToolbarButton(int gravity, View.OnClickListener clickListener) {
        TextView button = new TextView(this);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(clickListener);
        // Without a toolbar, the button is still created and returned, but it is never shown
        // because nothing attaches it.
        if (mToolBar != null) {
            // gravity is combined with CENTER_VERTICAL; for example, START gives a button at the
            // start edge, centred in the toolbar's height.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL);
            mToolBar.addView(button, params);
        }
        return button;
    }
}
