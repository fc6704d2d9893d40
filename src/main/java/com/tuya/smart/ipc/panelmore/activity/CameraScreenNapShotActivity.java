/*
 * Turns two taps on a 4 by 4 button grid into a rectangle of whole cells and passes it to
 * setRegion as pixel corners. The corner field carries state between taps: null means no corner is
 * pending. The model reports back through a SafeHandler wrapping this activity, so handleMessage
 * reloads after a save and prints the loaded zone.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.ipc.panelmore.bean.CameraMotionDesignatedScreenBean;

import unnamed.CameraScreenNapShotModel;

/**
 * The motion detection zone in its plainest form (opened from the detection settings' zone button):
 * the picture is a grid of 4 x 4 cells (rows A-D, columns 1-4) over the full-screen video; two taps
 * give the zone's corner cells, "Save" sends it through CameraScreenNapShotModel, and the zone the
 * camera keeps is shown in percent of the picture.
 */
public class CameraScreenNapShotActivity extends Activity implements Handler.Callback {
    /**
     * Cells per side; both the grid and the pixel size of a cell divide by it.
     */
    private static final int CELLS = 4;
    private CameraScreenNapShotModel model;
    private TextView zoneView;
    private int[] corner;

    public static Intent createIntent(String devId, Context context) {
        return new Intent(context, CameraScreenNapShotActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        zoneView = new TextView(this);
        content.addView(zoneView);
        for (int row = 0; row < CELLS; row++) {
            LinearLayout line = new LinearLayout(this);
            for (int col = 0; col < CELLS; col++) {
                final int r = row, c = col;
                Button cell = new Button(this);
                // The leading empty string makes this string concatenation; without it the char
                // and the int would be added as numbers. Row 1, column 2 reads B3.
                cell.setText("" + (char) ('A' + row) + (col + 1));
                cell.setOnClickListener(v -> tap(r, c));
                line.addView(cell);
            }
            content.addView(line);
        }
        Button save = new Button(this);
        save.setText("Save zone");
        save.setOnClickListener(v -> model.saveRegion());
        content.addView(save);
        setContentView(content);
        model = new CameraScreenNapShotModel(this, getIntent().getStringExtra("extra_camera_uuid"), new SafeHandler(this));
        model.loadRegion();
    }

    /** A first tap marks a corner; the second sets the zone from corner to corner, in pixels of the landscape video. */
    private void tap(int row, int col) {
        if (corner == null) {
            corner = new int[]{row, col};
            zoneView.setText("Corner " + (char) ('A' + row) + (col + 1));
            return;
        }
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // The longer screen side is taken as the width and the shorter as the height, so the
        // result is the same in portrait and landscape.
        int width = Math.max(screen.widthPixels, screen.heightPixels) / CELLS;
        int height = Math.min(screen.widthPixels, screen.heightPixels) / CELLS;
        // min and max make the tap order irrelevant. Example on a 2340 x 1080 screen: cells are
        // 585 x 270; taps B3 then A1 give left 0, top 0, right 3 * 585 = 1755, bottom 2 * 270 =
        // 540.
        model.setRegion(Math.min(col, corner[1]) * width, Math.min(row, corner[0]) * height,
                (Math.max(col, corner[1]) + 1) * width, (Math.max(row, corner[0]) + 1) * height);
        zoneView.setText("New zone " + (char) ('A' + corner[0]) + (corner[1] + 1) + "-" + (char) ('A' + row) + (col + 1));
        // Clears the pending corner so the next tap starts a new zone.
        corner = null;
    }

    /** 10002: the zone the camera keeps (arg1 0), or none; 10001: the camera took the new zone. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 10001) {
            model.loadRegion();
        } else if (msg.what == 10002) {
            // Any arg1 other than 0 is shown as no zone, and msg.obj is only read when arg1 is 0.
            CameraMotionDesignatedScreenBean.Region region = msg.arg1 == 0 ? ((CameraMotionDesignatedScreenBean) msg.obj).getRegion0() : null;
            // Locale.US fixes the number format; %.0f rounds each value to a whole number and %%
            // prints a percent sign.
            zoneView.setText(region == null ? "No detection zone" : String.format(java.util.Locale.US,
                    "Detection zone: from %.0f%% across, %.0f%% down; %.0f%% wide, %.0f%% high",
                    region.getX(), region.getY(), region.getXlen(), region.getYlen()));
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
