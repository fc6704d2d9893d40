/*
 * Keeps the linked devIds in a list that runs parallel to the adapter rows, so a row position maps
 * straight to a devId. The presenter fills both through showDevLinks. The button passes the
 * current ids to the chooser, and an OK result reloads the links from the presenter.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.view.IDevLinkView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DevLinkPresenter;

/**
 * The devices linked with a device (extra devId; a "more" page's link row opens it), in its
 * plainest form: the links (DevLinkPresenter), and a button that opens the chooser with them
 * (PanelDevicesChooseActivity); once the chooser saved, the links are loaded again. A link's row
 * maps the switches of the two devices (SettingLinkActivity).
 */
public class DevLinkActivity extends Activity implements IDevLinkView {
    /**
     * Index i holds the devId behind adapter row i; showDevLinks keeps the two in step.
     */
    private final ArrayList<String> linked = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private DevLinkPresenter presenter;
    private String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("devId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText(android.R.string.ok);
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, PanelDevicesChooseActivity.class);
            intent.putExtra("devId", devId);
            // A copy of the ids is sent, so later changes to linked do not reach the chooser's
            // extras.
            intent.putExtra("seletedDevIds", new ArrayList<>(linked));
            // onActivityResult does not check request code 1, so any OK result triggers a reload.
            startActivityForResult(intent, 1);
        });
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // position indexes linked directly, which relies on the parallel order kept by
        // showDevLinks.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SettingLinkActivity.class)
                .putExtra("devId", devId).putExtra("entityId", linked.get(position))));
        root.addView(add);
        root.addView(list);
        setContentView(root);
        presenter = new DevLinkPresenter(this, this);
        presenter.loadLinks(devId);
    }

    public List<String> getLinked() {
        return linked;
    }

    @Override
    public void showDevLinks(List devLinks) {
        // Both lists are cleared together so the indexes stay aligned; each entry must be a
        // DevLinkBean, or the cast throws.
        linked.clear();
        adapter.clear();
        for (Object o : devLinks) {
            String id = ((DevLinkBean) o).getDevId();
            linked.add(id);
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(id);
            // A device that is missing from the home cache shows its raw devId instead of a name.
            adapter.add(device == null ? id : device.getName());
        }
    }

    @Override
    public void setParentId(String parentId) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled chooser leaves the list as it was.
        if (resultCode == RESULT_OK) {
            presenter.loadLinks(devId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
