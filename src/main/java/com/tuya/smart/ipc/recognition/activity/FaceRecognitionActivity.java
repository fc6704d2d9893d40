/*
 * Shows a camera's recognised faces as a list of names, with a count above it, and opens a face's
 * sightings when it is tapped. onCreate builds the layout in code and creates the model with a
 * SafeHandler around this activity, so the model's results come back through handleMessage. Every
 * onResume asks the model again for the faces (argument 0) and for the number of new faces.
 * Message 101 replaces the list and the count; message 100 with a positive number shows a dialog
 * whose tap opens FaceAddActivity. onDestroy releases the model before the activity itself goes.
 */
package com.tuya.smart.ipc.recognition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

import java.util.ArrayList;
import java.util.List;

import unnamed.AquaintanceFaceModel;
import unnamed.BaseActivity2;
import unnamed.FaceEditItem;

/**
 * A camera's face recognition page in its plainest form (opened from the settings' AI face row):
 * the family's recognised faces by name (one without a name as "Unnamed face"); a face opens the list of its
 * sightings. When the cameras saw new faces, their count shows in AddFaceListDialog, whose tap opens them to be added.
 */
public class FaceRecognitionActivity extends BaseActivity2 implements Handler.Callback {
    private AquaintanceFaceModel model;
    private ListView list;
    private android.widget.TextView countView;
    private String devId;
    /**
     * Backs the list's positions: names are built in this list's order, so row i of the ListView
     * is always faces.get(i).
     */
    private final List<FaceEditItem> faces = new ArrayList<>();

    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, FaceRecognitionActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("extra_camera_uuid");
        list = new ListView(this);
        countView = new android.widget.TextView(this);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(countView);
        content.addView(list);
        setContentView(content);
        // The tapped position indexes faces directly, which holds because the adapter's names were
        // built from faces in the same order.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(FaceDetailActivity.createIntent(this, devId, faces.get(position).getTime())));
        // The activity is the Handler.Callback, so every result the model posts lands in
        // handleMessage; devId must already be read at this point.
        model = new AquaintanceFaceModel(this, devId, new SafeHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, for example after FaceDetailActivity or
        // FaceAddActivity; handling 101 clears faces first, so reloading never duplicates rows.
        model.loadFaces(0);
        model.fetchFaceCount();
    }

    /** 101: the faces arrived; 100: the number of new faces. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        if (msg.what == 101) {
            faces.clear();
            // Message 101's Result must carry a List of FaceEditItem in obj; anything else fails
            // this unchecked cast.
            faces.addAll((List<FaceEditItem>) ((Result) msg.obj).obj);
            List<String> names = new ArrayList<>();
            for (FaceEditItem face : faces) {
                // TextUtils.isEmpty covers both null and "", so either shows as "Unnamed face".
                names.add(android.text.TextUtils.isEmpty(face.getName()) ? "Unnamed face" : face.getName());
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            // This is the size of the loaded list, not the new-face count; for example, three
            // faces give "3 recognised faces".
            countView.setText(names.size() + " recognised faces");
        } else if (msg.what == 100 && (Integer) ((Result) msg.obj).obj > 0) {
            // Only a positive count gets here; a count of 0 shows nothing. The dialog gets the
            // screen width in pixels and the count, and its click starts FaceAddActivity.
            new unnamed.AddFaceListDialog(this, 0, getResources().getDisplayMetrics().widthPixels,
                    (Integer) ((Result) msg.obj).obj, v -> startActivity(new Intent(this, FaceAddActivity.class))).show();
        }
        // Every message counts as handled, including any other what value, which is simply
        // ignored.
        return true;
    }

    public ListView getList() {
        return list;
    }

    @Override
    protected void onDestroy() {
        // The model is released first, while the activity is still whole.
        model.onDestroy();
        super.onDestroy();
    }
}
