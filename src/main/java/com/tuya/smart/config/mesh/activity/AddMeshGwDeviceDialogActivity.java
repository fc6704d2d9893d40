/*
 * Hosts the gateway pairing steps in one full-screen container. The parsed scan data goes to the
 * presenter, which then drives the screen by handing in each step's fragment through showPage and
 * ends it with finishWithResult. The container's generated id is what ties showPage and
 * currentPage together.
 */
package com.tuya.smart.config.mesh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.config.mesh.view.IAddMeshGwDeviceDialogView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddMeshGwDialogPresenter;

/**
 * Adding a found mesh gateway (route "meshGwDialogConfig"; extras "config_id" and "data": the found
 * devices' scan data as a JSON list), in its plainest form: the Wi-Fi choice, then the pairing page
 * (AddMeshGwDialogPresenter). The result carries devId and config_id.
 */
public class AddMeshGwDeviceDialogActivity extends FragmentActivity implements IAddMeshGwDeviceDialogView {
    private FrameLayout container;
    private AddMeshGwDialogPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // Fragment transactions and findFragmentById find the container only by its id, so it
        // needs one.
        container.setId(View.generateViewId());
        setContentView(container);
        ArrayList<SearchDeviceBean> devices = new ArrayList<>();
        // Unlike the SIG dialog, each entry is parsed as the plain SearchDeviceBean; a null parse
        // leaves the list empty.
        List<String> data = JSON.parseArray(getIntent().getStringExtra("data"), String.class);
        if (data != null) {
            for (String one : data) {
                devices.add(JSON.parseObject(one, SearchDeviceBean.class));
            }
        }
        presenter = new AddMeshGwDialogPresenter(this, this, devices);
        // The Wi-Fi chooser is the first page; later pages arrive through showPage.
        presenter.showWifiChooser();
    }

    @Override
    public void showPage(BaseFragment fragment) {
        // replace drops the earlier page, so one step shows at a time; commitNowAllowingStateLoss
        // applies the change at once, even after state was saved, so currentPage sees the new page
        // right away.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void finishWithResult(Intent result, boolean success) {
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        finish();
    }

    /** The page shown now. */
    public Fragment currentPage() {
        return getSupportFragmentManager().findFragmentById(container.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
