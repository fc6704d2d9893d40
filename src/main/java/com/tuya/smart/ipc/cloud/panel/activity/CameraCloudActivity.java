package com.tuya.smart.ipc.cloud.panel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.ipc.cloud.panel.view.ICameraCloudView;

import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraCloudPresenter;

/**
 * A camera's cloud recordings in their plainest form, opened from its settings' cloud storage row
 * and its panel: the days with recordings and the last day's ranges (the cloud presenter plays
 * them; download and deletion go through it too). The presenter's progress calls only end here.
 */
public class CameraCloudActivity extends BaseActivity2 implements ICameraCloudView {
    private CameraCloudPresenter presenter;
    private TextView daysView;

    public static Intent a(Context context, String devId) {
        return new Intent(context, CameraCloudActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daysView = new TextView(this);
        setContentView(daysView);
        presenter = new CameraCloudPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        presenter.resumePlayback();
    }

    /** The days with cloud recordings. */
    public List<CloudDayBean> getCloudDays() {
        return presenter.getCloudDays();
    }

    /** Asks to delete the recordings of the day shown; they are deleted once confirmed. */
    public void deleteDay() {
        presenter.replayCurrentDay();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override public void a(int p0) { }
    @Override public void a() { }
    @Override public void b(int p0) { }
    @Override public void a(int p0, int p1) { }
    @Override public void e(boolean p0) { }
    @Override public void c() { }
    @Override public void g() { }
    @Override public void a(boolean p0, boolean p1) { }
    @Override public void i() { }
    @Override public void m() { }
    @Override public void a(CloudDayBean p0) { }
    @Override public void b() { }
    @Override public void k() { }
    @Override public void l() { }
    @Override public void a(long p0) { }
    @Override public void d(int p0) { }
    @Override public void n() { }
    @Override public void d(boolean p0) { }
    @Override public void o() { }
    @Override public void b(int p0, int p1) { }
    @Override public void h() { }
    @Override public void e(int p0) { }
    @Override public void b(CloudDayBean p0) { }
    @Override public void a(boolean p0) { }
    @Override public boolean e() { return false; }
    @Override public void f() { }
    @Override public void c(boolean p0) { }
    @Override public void c(int p0) { }
    @Override public void j() { }
    @Override public void a(List<TimeRangeBean> p0, String p1) { }
    @Override public void a(Object p0, int p1) { }
    @Override public void a(Object p0, Object p1) { }
    @Override public void a(String p0, String p1) { }
    @Override public void b(boolean p0) { }
    @Override public void a(String p0) { }
}
