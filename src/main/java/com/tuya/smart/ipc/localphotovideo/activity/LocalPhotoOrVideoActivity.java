package com.tuya.smart.ipc.localphotovideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean;
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean;
import com.tuya.smart.ipc.localphotovideo.view.ILocalPhotoOrVideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.PhotoOrVideoPresenter;

/**
 * A camera's album on the phone in its plainest form (the snapshots and recordings saved from its
 * panel, playback and cloud downloads): listed by day, newest first; selected items are deleted.
 */
public class LocalPhotoOrVideoActivity extends BaseActivity2 implements ILocalPhotoOrVideoView {
    private PhotoOrVideoPresenter presenter;
    private TextView listView;
    private List<IMediaBean> items = new ArrayList<>();

    public static Intent a(Context context, String devId) {
        Intent intent = new Intent(context, LocalPhotoOrVideoActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new TextView(this);
        setContentView(listView);
        presenter = new PhotoOrVideoPresenter(this, this, getIntent().getStringExtra("extra_camera_uuid"));
    }

    /** Day headers each followed by that day's photos and videos. */
    public List<IMediaBean> getItems() {
        return items;
    }

    /** Selects the item at this position (a photo or video) or unselects it. */
    public void toggleSelect(int position) {
        if (items.get(position) instanceof MediaBean) {
            MediaBean media = (MediaBean) items.get(position);
            media.setSelect(!media.isSelect());
        }
    }

    public void deleteSelected() {
        if (presenter.hasSelected()) {
            presenter.deleteSelected();
        }
    }

    @Override
    public void a(List<IMediaBean> list) {
        items = list;
        StringBuilder text = new StringBuilder();
        for (IMediaBean item : list) {
            if (item instanceof MediaBean) {
                text.append(((MediaBean) item).getPath()).append('\n');
            }
        }
        listView.setText(text);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
