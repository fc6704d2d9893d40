/*
 * Builds a name field, save, select and delete buttons and a record list in code, then asks
 * FaceRecordPresenter for the face's records. Replies arrive in handleMessage through a
 * SafeHandler. Records are regrouped by day into a fresh FaceDetailAdapter, a rename sets the
 * title, and a delete shows a toast.
 */
package com.tuya.smart.ipc.recognition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.ipc.recognition.adapter.FaceDetailChildAdapter;
import com.tuya.smart.ipc.recognition.bean.FaceDetailCatalogBean;
import com.tuya.smart.ipc.recognition.bean.FaceRecordAllBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FaceDetailAdapter;
import unnamed.FaceRecordPresenter;

/**
 * The sightings of one recognised face in their plainest form: grouped by day (FaceDetailAdapter),
 * loaded through FaceRecordPresenter; sightings selected ("Select", then a tap on each) are deleted ("Delete") from the cloud. A name typed and saved
 * becomes the face's name (shown as the page's title).
 */
public class FaceDetailActivity extends BaseActivity2 implements Handler.Callback, FaceDetailChildAdapter.OnClickListener {
    private FaceRecordPresenter records;
    private RecyclerView list;
    private FaceDetailAdapter adapter;

    /**
     * Both extras are read back in onCreate: the camera id goes to the presenter, and the face id
     * is used for loading and renaming.
     */
    public static Intent createIntent(Context context, String devId, String faceId) {
        return new Intent(context, FaceDetailActivity.class).putExtra("extra_camera_uuid", devId)
                .putExtra("extra_face_id", faceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.EditText name = new android.widget.EditText(this);
        name.setHint("Name");
        android.widget.Button save = new android.widget.Button(this);
        save.setText("Save name");
        // The typed text and the face id are read on each click; the reply comes back as message
        // 102.
        save.setOnClickListener(v -> records.updateFaceName(name.getText().toString(), getIntent().getStringExtra("extra_face_id")));
        // "Select" lets taps mark sightings, "Delete" removes the marked ones
        android.widget.Button select = new android.widget.Button(this);
        select.setText("Select");
        // adapter exists only after the first records message, so taps before then do nothing.
        select.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.setChildrenMode(1);
            }
        });
        android.widget.Button delete = new android.widget.Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(v -> deleteSelected());
        content.addView(name);
        content.addView(save);
        content.addView(select);
        content.addView(delete);
        content.addView(list);
        setContentView(content);
        // SafeHandler gets this activity as its callback, so the presenter's replies land in
        // handleMessage; loading starts right after.
        records = new FaceRecordPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), new SafeHandler(this));
        records.loadFaceRecords(getIntent().getStringExtra("extra_face_id"));
    }

    /** 100/101: the records (all pages so far) arrived; 102: the face has its new name; 103: sightings were removed. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        if (msg.what == 102) {
            setTitle((String) ((Result) msg.obj).obj);
            com.tuya.smart.camera.uiview.view.ToastUtil.showToast(this, getString(unnamed.R.string.success));
        }
        // Only a toast is shown; the list changes only when a 100 or 101 message brings records.
        if (msg.what == 103) {
            com.tuya.smart.camera.uiview.view.ToastUtil.showToast(this, getString(unnamed.R.string.success));
        }
        if (msg.what == 100 || msg.what == 101) {
            List<FaceDetailCatalogBean> days = new ArrayList<>();
            // day is null only until the first record. That record's date never equals the
            // starting null, so a group is made before the first add.
            List<FaceRecordAllBean> day = null;
            String date = null;
            for (FaceRecordAllBean bean : (List<FaceRecordAllBean>) ((Result) msg.obj).obj) {
                // Record time is taken as seconds and multiplied to milliseconds; the day string
                // uses the device's default time zone.
                String beanDate = DateFormat.format("yyyy-MM-dd", bean.getTime() * 1000L).toString();
                // Only neighbouring records are merged. Records A and B of one day and C of the
                // next give two groups, [A, B] and [C], but the order A, C, B gives three groups,
                // so records must arrive sorted by time.
                if (!beanDate.equals(date)) {
                    date = beanDate;
                    day = new ArrayList<>();
                    days.add(new FaceDetailCatalogBean(day, date));
                }
                day.add(bean);
            }
            // Every load replaces the adapter, dropping any selection mode or marks held by the
            // old one. An empty record list gives an adapter with no groups.
            adapter = new FaceDetailAdapter(this, days, this);
            list.setAdapter(adapter);
        }
        return true;
    }

    public FaceDetailAdapter getAdapter() {
        return adapter;
    }

    /** Deletes the selected sightings. */
    public void deleteSelected() {
        if (adapter == null) {
            return;
        }
        // Ids 7 and 9 become "7,9"; with nothing selected no request is sent.
        StringBuilder ids = new StringBuilder();
        for (FaceRecordAllBean bean : adapter.extractSelected()) {
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
        }
        if (ids.length() > 0) {
            records.removeFaces(ids.toString());
        }
    }

    @Override
    public void onClick(FaceRecordAllBean bean) {
    }

    @Override
    protected void onDestroy() {
        records.onDestroy();
        super.onDestroy();
    }
}
