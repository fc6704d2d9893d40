/*
 * Shows a device's information as a list. onCreate makes a DevInfoPresenter and asks it for the
 * info, and the presenter answers through updateMenuList, which turns each menu bean into one
 * clickable row. The presenter is released when the screen is destroyed.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.panel.base.view.IDevInfoView;
import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListActivity;
import unnamed.DevInfoPresenter;
import unnamed.ItemFactory;

/**
 * A camera's equipment information (the settings' device info row): DevInfoPresenter reads the
 * device's record (id, addresses, time zone, firmware version) and each value is one row.
 */
public class CameraInfoActivity extends BaseListActivity implements IDevInfoView {

    private DevInfoPresenter presenter;

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraInfoActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        // The same id is put under both extra_camera_uuid and intent_devid, and dropping either
        // key leaves whatever reads it without an id.
        intent.putExtra("intent_devid", devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DevInfoPresenter(this, this);
        presenter.requestDevInfo();
    }

    @Override
    public void updateMenuList(ArrayList<IMenuBean> rows) {
        List<IDisplayableItem> items = new ArrayList<>();
        for (IMenuBean row : rows) {
            // Each row takes the bean's tag, title and subtitle; the icon (null), the middle
            // position and the final false are the same for every row.
            items.add(ItemFactory.createClickItem(row.getTag(), row.getTitle(), row.getSubTitle(), null, NormaItem.LOCATE.MIDDLE, false));
        }
        a(items);
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if onCreate never reached its assignment, and this check avoids a
        // NullPointerException in that case.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
