/*
 * Keeps the latest status text in a field and mirrors it onto a single TextView. The subclass's
 * presenter is made once the view exists and is destroyed with the fragment. The view callbacks b,
 * c, d and f rewrite the text.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.BaseBindPresenter;

/**
 * Binding one device found without a scan code (FreeScanDeviceBindActivity), in its plainest form:
 * one line telling how the pairing goes. The subclass picks the presenter; the pairing starts as
 * soon as the view is there (the presenter's cancel() starts it).
 */
public abstract class FreeScanDeviceBindFragment extends BaseFragment implements IBindDeviceView {
    protected BaseBindPresenter presenter;
    private TextView statusView;
    /**
     * Starts empty, so getStatus returns "" before any callback.
     */
    private String status = "";

    protected abstract BaseBindPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        statusView = new TextView(inflater.getContext());
        return statusView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made here, after onCreateView, so callbacks from the pairing it starts find statusView
        // already set.
        presenter = createPresenter();
        presenter.cancel();
    }

    public BaseBindPresenter getPresenter() {
        return presenter;
    }

    /** What the page shows: started, the presenter's message, paired or added. */
    public String getStatus() {
        return status;
    }

    private void show(String text) {
        // The field is set even when no view exists yet, so getStatus always reports the latest
        // text.
        status = text;
        if (statusView != null) {
            statusView.setText(text);
        }
    }

    @Override
    public void b(String message) {
        // A null message shows as an empty line.
        show(message == null ? "" : message);
    }

    @Override
    public void c() {
        show("added");
    }

    @Override
    public void d() {
        show("paired");
    }

    @Override
    public void f() {
        show("pairing");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the fragment is destroyed before onViewCreated ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
