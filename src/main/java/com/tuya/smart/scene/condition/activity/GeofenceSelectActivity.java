/*
 * Offers two buttons, arrive and leave, each passing its GeoType string to a GeoFencePresenter
 * that opens the map. The map's result returns through onActivityResult to onMapResult. If the
 * page is finishing after that call, the scene editor is told to finish and that the scene
 * changed.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;

import unnamed.GeoFencePresenter;

/**
 * The geofence condition page (GeoFencePresenter): arrive or leave, each opening the map that
 * picks the fence; the map's answer becomes the condition.
 */
public class GeofenceSelectActivity extends Activity {
    private GeoFencePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(direction(GeoType.ENTER.getType(), unnamed.AppResources13.stringIds.ty_geofence_arrive_desc));
        root.addView(direction(GeoType.EXIT.getType(), unnamed.AppResources13.stringIds.ty_geofence_leave_desc));
        setContentView(root);
        presenter = new GeoFencePresenter(this);
    }

    /**
     * Each button captures its own type, so a tap opens the map for that direction.
     */
    private Button direction(final String geoType, int title) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openMap(geoType);
            }
        });
        return button;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onMapResult(requestCode, resultCode, data);
        // The editor notifications are sent only when the page is already finishing after
        // onMapResult; otherwise the page stays open.
        if (isFinishing()) {
            // saved: the condition pages close (a new automation goes on to its editor)
            unnamed.SceneEditorHelper.notifyFinish();
            unnamed.SceneEditorHelper.notifySceneChanged();
        }
    }
}
