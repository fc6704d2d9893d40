/*
 * Shows a vertical list of displayable items under a toolbar, for one camera device whose id comes
 * from saved state or the launching intent. onCreate runs in a fixed order: it restores devId,
 * picks the layout, registers with ActivityStack, sets the content, then calls handleIntent,
 * setupToolbar and setupList. setupList must run after setContentView because it looks up the
 * RecyclerView in that layout. Subclasses supply the title and may supply a layout, and list
 * content arrives through updateItems. The resumed flag is true only between onResume and onPause.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.view.IBaseListView;

import java.util.List;

public abstract class BaseListActivity2 extends BaseToolbarActivity implements OnItemOperateListener, IBaseListView {

    protected RecyclerView recyclerView;
    protected ItemDelegatesAdapter adapter;
    protected String devId;
    protected boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            devId = savedInstanceState.getString("devId");
        }
        int layoutId = getLayoutId();
        // A value of -1 means the subclass chose no layout, so the shared list layout is used
        // instead.
        if (layoutId == -1) {
            layoutId = PanelMoreR.layout.camera_activity_base_list;
        }
        ActivityStack.push(this);
        setContentView(layoutId);

        handleIntent();

        setupToolbar();

        setupList();
    }

    /**
     * Three cases. With no saved devId and no intent, camera screens are closed and this activity
     * finishes. With no saved devId and no camera extra, only ActivityStack.finishCamera runs and
     * this activity is not finished here. Otherwise a present extra replaces any restored devId,
     * and the activity finishes when the SDK has no device bean for that id.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (devId == null && intent == null) {
            ActivityStack.finishCamera();
            finish();
        } else if (devId == null && intent.getStringExtra("extra_camera_uuid") == null) {
            ActivityStack.finishCamera();
        } else {
            if (intent.getStringExtra("extra_camera_uuid") != null) {
                devId = intent.getStringExtra("extra_camera_uuid");
                if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                    ActivityStack.finishCamera();
                    finish();
                    return;
                }
            }
        }

    }

    private void setupToolbar() {
        initToolbar();
        setTitle(getTitleText());
        setDisplayHomeAsUpEnabled();

    }

    protected abstract String getTitleText();

    @Override
    protected String getPageName() {
        return "BaseListActivity";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    private void setupList() {
        // The adapter gets this activity as its OnItemOperateListener, so row actions come back to
        // onItemOperate.
        adapter = new ItemDelegatesAdapter(this, this);
        recyclerView = findViewById(PanelMoreR.id.rv_common_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Override to return a layout resource; that layout must contain rv_common_list, because
     * setupList looks it up.
     */
    protected int getLayoutId() {
        return -1;
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }


    /**
     * The default ignores row actions; subclasses override it to react to them.
     */
    @Override
    public void onItemOperate(String text, int url) {
    }

    @Override
    public void updateItems(List<IDisplayableItem> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void navigateTo(Intent intent) {
        ActivityNavigator2.startActivityForResult(this, intent, 0, 0, false);
    }

}
