/*
 * Rebuilds a MediaBean from the path, type and time extras that createIntent writes, then shows
 * its kind and path with a Delete button. Delete passes the bean to
 * AlbumContentPresenter.deletePhoto. When the presenter reports the removal through removeMedia,
 * the page finishes, and the album page reloads on its restart.
 */
package com.tuya.smart.ipc.localphotovideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.ipc.localphotovideo.bean.MediaBean;
import com.tuya.smart.ipc.localphotovideo.view.IAlbumContentView;

import unnamed.AlbumContentPresenter;
import unnamed.BaseActivity2;

/**
 * One photo or video of a camera's album on the phone, in its plainest form (opened from the
 * album): its file, and "Delete", which removes it through AlbumContentPresenter and goes back.
 */
public class AlbumContentActivity extends BaseActivity2 implements IAlbumContentView {
    private AlbumContentPresenter presenter;

    public static Intent createIntent(Context context, MediaBean bean) {
        // These keys must match the ones onCreate reads back.
        return new Intent(context, AlbumContentActivity.class).putExtra("extra_path", bean.getPath())
                .putExtra("extra_type", bean.getType()).putExtra("extra_time", bean.getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to 0, which means type TYPE_PHOTO and time 0. The new bean starts
        // unselected.
        MediaBean bean = new MediaBean(intent.getStringExtra("extra_path"), intent.getIntExtra("extra_type", 0),
                intent.getLongExtra("extra_time", 0));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        // Any type other than TYPE_VIDEO is labeled as a photo.
        name.setText((bean.getType() == MediaBean.TYPE_VIDEO ? "Video " : "Photo ") + bean.getPath());
        content.addView(name);
        Button delete = new Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(v -> presenter.deletePhoto(bean));
        content.addView(delete);
        setContentView(content);
        // The Delete listener reads presenter only when tapped, after this assignment.
        presenter = new AlbumContentPresenter(this, this);
    }

    @Override
    public void removeMedia(MediaBean bean) {
        // The bean argument is not read. Closing the page is the whole response.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
