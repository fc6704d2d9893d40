package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.camera.uiview.adapter.CameraSettingCommonRecycleAdapter;
import com.tuya.smart.camera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

/**
 * Base screen for a device settings list: resolves the device id, builds the toolbar and shows
 * items pushed by a presenter in one vertical list.
 */
public abstract class BaseListActivity extends BaseToolbarActivity implements IBaseListView, OnItemOperateListener {
    public String devId;
    protected CameraSettingCommonRecycleAdapter adapter;
    protected RecyclerView recyclerView;
    protected boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity restores the id saved under "devId"; an id in the launching intent
        // still overrides it in initDevice.
        if (savedInstanceState != null) {
            devId = savedInstanceState.getString("devId");
        }
        applyTheme();
        int layoutResId = getLayoutRes();
        // -1 means no layout override, so the shared list layout is used and must contain
        // toolbar_top_view and rv_common_list.
        if (layoutResId == -1) {
            layoutResId = R.layout.camera_activity_newui_base_list;
        }
        // Registered before any content is built and removed in onDestroy, so the reporter can
        // reach this screen for the whole lifetime.
        CameraErrorReporter.push(this);
        setContentView(layoutResId);
        // The device is resolved before the toolbar and list, but finish() only schedules closing,
        // so the later setup steps still run.
        initDevice();
        setupToolbar();
        initRecyclerView();
    }

    protected int getLayoutRes() {
        return -1;
    }

    private void setupToolbar() {
        initToolbar();
        // the toolbar is the screen's action bar, so the screen's options menu shows in it
        setSupportActionBar(mToolBar);
        setTitle(getTitleText());
        // Passing null installs the default handler, which routes the navigation click through
        // onBackPressed.
        setDisplayHomeAsUpEnabled(null);
    }

    @Override
    public void initSystemBarColor() {
        SystemBarHelper.setStatusBarColor(this, Color.parseColor("#1B1B1B"));
    }

    @Override
    protected void initToolbar() {
        if (mToolBar == null) {
            mToolBar = findViewById(R.id.toolbar_top_view);
        }
    }

    @Override
    protected void setDisplayHomeAsUpEnabled(View.OnClickListener clickListener) {
        if (mToolBar != null) {
            mToolBar.setNavigationContentDescription(getResources().getString(R.string.auto_test_toolbar_navigation));
            // A caller-supplied listener replaces the default back behaviour entirely.
            if (clickListener != null) {
                mToolBar.setNavigationOnClickListener(clickListener);
                return;
            }
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected String getPageName() {
        return "BaseListActivity";
    }

    @Override
    protected boolean isAdaptTheme() {
        return false;
    }

    public abstract String getTitleText();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraErrorReporter.remove(this);
    }

    protected void applyTheme() {
        setTheme(CameraThemeManager.getThemeStyle());
    }

    private void initDevice() {
        Intent intent = getIntent();
        // With no saved id and no intent there is no device to show, so the screen closes.
        if (devId == null && intent == null) {
            CameraErrorReporter.finishCamera();
            finish();
            return;
        }
        // Here the reporter is told but the activity is not finished, unlike the other two failure
        // paths.
        if (devId == null && intent.getStringExtra("extra_camera_uuid") == null) {
            CameraErrorReporter.finishCamera();
            return;
        }
        // An id in the intent always wins over a restored one, and it must exist in the SDK's
        // device cache or the screen closes.
        if (intent.getStringExtra("extra_camera_uuid") != null) {
            devId = intent.getStringExtra("extra_camera_uuid");
            if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                CameraErrorReporter.finishCamera();
                finish();
            }
        }
    }

    @Override
    public void onProgressChanged(String s, int i) {

    }

    private void initRecyclerView() {
        adapter = new CameraSettingCommonRecycleAdapter(this, this);
        recyclerView = findViewById(R.id.rv_common_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses can read this flag to skip UI updates while the screen is not in the
        // foreground.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void a(List<IDisplayableItem> list) {
        // Replaces the whole list and redraws every row; no per-item diffing is done.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(Intent intent) {
        ActivityNavigator2.startActivityForResult(this, intent, 0, 0, false);
    }

    /** A menu item that carries an intent opens that screen. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getIntent() != null) {
            startActivity(item.getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onThirdSupportClick(String s) {

    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showFullPageLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissFullPageLoading();
    }
}
