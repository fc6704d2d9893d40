/*
 * Builds a version line, a status line and a start button in code, then branches once on what
 * createPresenter returns. With a presenter, checkUpgrade runs at once and the button calls
 * startUpgrade. With null, newOta supplies the ITuyaOta, its listener writes each callback into
 * the status line, and the button calls startOta. The two paths exclude each other, and onDestroy
 * releases whichever one onCreate set up.
 */
package com.tuya.smart.panel.newota.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.view.IOtaUpdateView;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import unnamed.NbDeviceOtaPresenter;
import unnamed.OtaNormalPresenter;

/**
 * A device's firmware update page for the device named by extra "devId": the OTA presenter (the NB
 * one for NB-IoT products, whose upgrade waits on the device) checks the cloud, the button starts the
 * upgrade, and the page shows its progress and outcome. Subclasses without a presenter drive their
 * ITuyaOta directly. The presenter drives the page through its OtaView (Activity.setProgress is final).
 */
public class OTAUpdateActivity extends Activity {
    /**
     * Set only on the path without a presenter; it stays null while a presenter is in use.
     */
    protected ITuyaOta ota;
    protected TextView state;
    protected TextView version;
    protected Button start;
    /**
     * Null when a subclass's createPresenter returns none; onDestroy uses it to choose what to
     * release.
     */
    protected OtaNormalPresenter presenter;

    /**
     * Puts the devId and isFromPanel extras and starts the page from the given Activity without a
     * request code.
     */
    public static void start(Activity activity, String devId, boolean fromPanel) {
        Intent intent = new Intent(activity, OTAUpdateActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("isFromPanel", fromPanel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        state = new TextView(this);
        version = new TextView(this);
        start = new Button(this);
        start.setText("OTA");
        root.addView(version);
        root.addView(state);
        root.addView(start);
        setContentView(root);
        // Created after the views exist, because OtaView writes to state, version and start, and
        // the presenter may call it immediately.
        presenter = createPresenter();
        if (presenter != null) {
            start.setOnClickListener(v -> presenter.startUpgrade());
            presenter.checkUpgrade();
            // Returning here keeps the direct ITuyaOta path from also being wired up.
            return;
        }
        ota = newOta();
        ota.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                // Success always reads "100%", whatever module type finished.
                state.setText("100%");
            }

            @Override
            public void onFailure(int type, String code, String error) {
                state.setText(error);
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean error) {
                // Only the code is shown here; the error bean is not read.
                state.setText(code);
            }

            @Override
            public void onProgress(int type, int progress) {
                state.setText(progress + "%");
            }

            @Override
            public void onTimeout(int type) {
                state.setText("timeout");
            }
        });
        start.setOnClickListener(v -> ota.startOta());
    }

    protected OtaNormalPresenter createPresenter() {
        // A null devId or an unknown device yields the normal presenter; only a product whose
        // capability equals CAPABILITY_NB gets NbDeviceOtaPresenter. The null checks on the device
        // and its product keep this lookup from throwing.
        String devId = getIntent().getStringExtra("devId");
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null && device.getProductBean() != null && device.getProductBean().getCapability() == ProductBean.CAPABILITY_NB) {
            return new NbDeviceOtaPresenter(this, devId, new OtaView());
        }
        return new OtaNormalPresenter(this, devId, new OtaView());
    }

    /**
     * Overridable so a subclass can supply its own ITuyaOta; it is called only when
     * createPresenter returned null.
     */
    protected ITuyaOta newOta() {
        return TuyaHomeSdk.newOTAInstance(getIntent().getStringExtra("devId"));
    }

    public OtaNormalPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate set up exactly one of presenter or ota, and this branch releases that one.
        if (presenter != null) {
            presenter.onDestroy();
        } else {
            ota.onDestroy();
        }
    }

    /** The page as the OTA presenters see it. */
    private class OtaView implements IOtaUpdateView {
        /**
         * A null or empty button text falls back to the platform's ok and cancel strings, and both
         * buttons call the listener with null.
         */
        private void confirm(String title, String message, String ok, String cancel, final BooleanConfirmAndCancelListener listener) {
            new AlertDialog.Builder(OTAUpdateActivity.this).setTitle(title).setMessage(message)
                    .setPositiveButton(ok == null || ok.isEmpty() ? getString(android.R.string.ok) : ok, (d, w) -> listener.onConfirm(null))
                    .setNegativeButton(cancel == null || cancel.isEmpty() ? getString(android.R.string.cancel) : cancel, (d, w) -> listener.onCancel(null))
                    .show();
        }

        @Override
        public void setAutoUpgradeChecked(boolean checked) {
        }

        @Override
        public void updateProgress(int progress) {
            // Resolves to OtaView's own setProgress, not Activity's, because the innermost class
            // declaring that name wins; so 42 shows "42%" in the status line.
            setProgress(progress);
        }

        @Override
        public void setNewVersionText(String text) {
            version.setText(text);
        }

        @Override
        public void showMessage(String title, String message) {
            // The title is dropped; only the message reaches the status line.
            state.setText(message);
        }

        @Override
        public void showUpgradingText(boolean show, String text) {
            // Hiding leaves the last text in place; only show=true writes it.
            if (show) {
                state.setText(text);
            }
        }

        @Override
        public void showConfirmDialog(String title, String message, BooleanConfirmAndCancelListener listener) {
            confirm(title, message, null, null, listener);
        }

        @Override
        public void showConfirmDialog(String title, String message, String confirm, String cancel, BooleanConfirmAndCancelListener listener) {
            confirm(title, message, confirm, cancel, listener);
        }

        /**
         * This page has no widget for upgrade steps, details or notes, so those calls do nothing
         * here.
         */
        @Override
        public void showUpgradeStep(int state) {
        }

        @Override
        public void setDetailText(String text) {
        }

        @Override
        public void showNotes(boolean show, String text) {
        }

        @Override
        public void c(int state) {
        }

        @Override
        public void setCurrentVersionText(String text) {
            version.setText(text);
        }

        @Override
        public void setUpgradeButtonText(String text) {
            start.setText(text);
        }

        @Override
        public void setResultText(String text) {
            state.setText(text);
        }

        @Override
        public void finishActivity() {
            finish();
        }

        @Override
        public void k() {
        }

        @Override
        public void l() {
        }

        @Override
        public void m() {
        }

        @Override
        public void n() {
        }

        @Override
        public void o() {
        }

        @Override
        public void p() {
        }

        @Override
        public void q() {
        }

        @Override
        public void u() {
        }

        @Override
        public void w() {
        }

        @Override
        public void y() {
        }

        @Override
        public void setProgress(int progress) {
            state.setText(progress + "%");
        }

        @Override
        public void setStatusText(String text) {
        }

        @Override
        public void setSubTitle(String text) {
            // OtaView declares no setTitle, so this calls Activity.setTitle, and the subtitle
            // becomes the window title.
            setTitle(text);
        }

        @Override
        public void setUpgradeState(int state) {
        }
    }
}
