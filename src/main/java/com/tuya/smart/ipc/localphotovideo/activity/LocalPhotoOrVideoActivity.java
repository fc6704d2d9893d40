/*
 * Builds a phone-album screen: Delete and Open buttons, a count line and one list.
 * PhotoOrVideoPresenter, built with the device id, pushes entries through showMedia, which
 * replaces items and redraws every row. Day headers show their text, and files show their name,
 * with "[x]" when selected. Tapping a row flips that bean's select flag and redraws from the same
 * list. Open launches AlbumContentActivity for the first selected file. Delete goes through the
 * presenter only when it reports a selection. onRestart asks the presenter to reload, so the list
 * is read again after returning from a file's page.
 */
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
    /**
     * Shows the count line that showMedia writes.
     */
    private TextView listView;
    private android.widget.ListView rows;
    private android.widget.ArrayAdapter<String> names;
    /**
     * The presenter's list, kept by reference. Row positions index it directly, and the selection
     * flags live on its beans.
     */
    private List<IMediaBean> items = new ArrayList<>();

    public static Intent createIntent(Context context, String devId) {
        Intent intent = new Intent(context, LocalPhotoOrVideoActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new TextView(this);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.Button delete = new android.widget.Button(this);
        delete.setText("Delete selected");
        delete.setOnClickListener(v -> deleteSelected());
        content.addView(delete);
        android.widget.Button open = new android.widget.Button(this);
        open.setText("Open selected");
        open.setOnClickListener(v -> {
            // Scans in list order and skips headers, so the first selected file wins. With no
            // selection, nothing opens.
            for (IMediaBean item : items) {
                if (item instanceof MediaBean && ((MediaBean) item).isSelect()) {
                    startActivity(AlbumContentActivity.createIntent(this, (MediaBean) item));
                    return;
                }
            }
        });
        content.addView(open);
        content.addView(listView);
        rows = new android.widget.ListView(this);
        names = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        rows.setAdapter(names);
        rows.setOnItemClickListener((parent, view, position, id) -> {
            // The flag is changed on the shared bean, so redrawing from items shows the new mark.
            toggleSelect(position);
            showMedia(items);
        });
        // Both -1 values are MATCH_PARENT.
        content.addView(rows, new android.widget.LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        presenter = new PhotoOrVideoPresenter(this, this, getIntent().getStringExtra("extra_camera_uuid"));
    }

    /** Day headers each followed by that day's photos and videos. */
    public List<IMediaBean> getItems() {
        return items;
    }

    /** Selects the item at this position (a photo or video) or unselects it. */
    public void toggleSelect(int position) {
        // Headers are ignored. A position outside items throws from get.
        if (items.get(position) instanceof MediaBean) {
            MediaBean media = (MediaBean) items.get(position);
            media.setSelect(!media.isSelect());
        }
    }

    public void deleteSelected() {
        // Deletion is requested only when the presenter reports a selection.
        if (presenter.hasSelected()) {
            presenter.deleteSelected();
        }
    }

    @Override
    public void showMedia(List<IMediaBean> list) {
        items = list;
        // Rebuilt from scratch on each call, so the rows always match items one to one.
        names.clear();
        int count = 0;
        for (IMediaBean item : list) {
            if (item instanceof MediaBean) {
                MediaBean media = (MediaBean) item;
                // Only the file name is shown. A selected "/a/b/c.jpg" shows as "[x] c.jpg".
                names.add((media.isSelect() ? "[x] " : "") + new java.io.File(media.getPath()).getName());
                count++;
            } else {
                // Every entry that is not a MediaBean is cast to MediaTimeBean, so any other
                // IMediaBean kind would throw ClassCastException.
                names.add(((com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean) item).getTime());
            }
        }
        // Counts only files, not headers. Two headers and three files show "3 photos and videos".
        listView.setText(count + " photos and videos");
    }

    /** Back from a photo's page (which may have deleted it): the album is read again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.reload();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
