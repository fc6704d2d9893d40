/*
 * Picks one presenter by the option string and keeps a method reference to that presenter's update
 * method, so onItemChecked stays a single line whatever the option. The option string does double
 * duty: addTo uses it as the menu item's title and as the extra_option value, and getTitleText
 * reads it back, so the constants must match the switch labels exactly. Every presenter here is
 * also a PanelMorePresenter2, which is all onDestroy needs.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.util.function.BiConsumer;

import unnamed.BaseListActivity;
import unnamed.CameraRecordModePresenter;
import unnamed.CameraSelectSirenSoundPresenter;
import unnamed.CameraSoundSensitivityPresenter;
import unnamed.CameraTimeZoneSelectPresenter;
import unnamed.MicSensitivityPresenter;
import unnamed.MotionAlarmIntervalPresenter;
import unnamed.MotionSensitivityPresenter;
import unnamed.PanelMorePresenter2;

/**
 * A camera settings list of one choice (extra "extra_option"): motion sensitivity, motion alarm
 * interval, sound sensitivity, mic sensitivity, siren sound, SD recording mode or time zone. Its
 * presenter fills the rows; checking a row writes that value. The settings screens that hold each
 * choice open it from their menus.
 */
public class CameraOptionListActivity extends BaseListActivity {
    /**
     * Each constant is both a menu title and a key in onCreate's switch; renaming one changes the
     * label and the key together.
     */
    public static final String MOTION_SENSITIVITY = "Motion sensitivity";
    public static final String ALARM_INTERVAL = "Alarm interval";
    public static final String SOUND_SENSITIVITY = "Sound sensitivity";
    public static final String MIC_SENSITIVITY = "Mic sensitivity";
    public static final String SIREN_SOUND = "Siren sound";
    public static final String RECORD_MODE = "Recording mode";
    public static final String TIME_ZONE = "Time zone";

    private PanelMorePresenter2 presenter;
    /**
     * The chosen presenter's handler for a checked row, taking the row id and its checked state.
     */
    private BiConsumer<String, Boolean> check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class already finished the activity, no presenter is made, and presenter and
        // check stay null.
        if (isFinishing()) {
            return;
        }
        // Example: extra_option "Siren sound" selects CameraSelectSirenSoundPresenter and routes
        // checks to its onCheckChanged; a string matching no case falls to the time zone
        // presenter.
        switch (getTitleText()) {
            case MOTION_SENSITIVITY: {
                MotionSensitivityPresenter p = new MotionSensitivityPresenter(this, this, devId);
                presenter = p;
                check = p::updateMotionSensitivity;
                break;
            }
            case ALARM_INTERVAL: {
                MotionAlarmIntervalPresenter p = new MotionAlarmIntervalPresenter(this, this, devId);
                presenter = p;
                check = p::updateAlarmInterval;
                break;
            }
            case SOUND_SENSITIVITY: {
                CameraSoundSensitivityPresenter p = new CameraSoundSensitivityPresenter(this, this, devId);
                presenter = p;
                check = p::onItemChecked;
                break;
            }
            case MIC_SENSITIVITY: {
                MicSensitivityPresenter p = new MicSensitivityPresenter(this, this, devId);
                presenter = p;
                check = p::updateMicSensitivity;
                break;
            }
            case SIREN_SOUND: {
                CameraSelectSirenSoundPresenter p = new CameraSelectSirenSoundPresenter(this, this, devId);
                presenter = p;
                check = p::onCheckChanged;
                break;
            }
            case RECORD_MODE: {
                CameraRecordModePresenter p = new CameraRecordModePresenter(this, this, devId);
                presenter = p;
                check = p::onCheckChanged;
                break;
            }
            // Serves TIME_ZONE and any unknown option alike.
            default: {
                CameraTimeZoneSelectPresenter p = new CameraTimeZoneSelectPresenter(this, this, devId);
                presenter = p;
                check = p::setTimeZone;
                break;
            }
        }
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        check.accept(id, checked);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        String option = getIntent().getStringExtra("extra_option");
        // A missing extra counts as TIME_ZONE, so an intent without extra_option opens the time
        // zone list.
        return option == null ? TIME_ZONE : option;
    }

    /** Puts these choices of the camera into a settings screen's menu (each item opens its list). */
    public static void addTo(Menu menu, Context context, String devId, String... options) {
        // Each option becomes one menu item whose intent carries the device id and the option;
        // Android starts an item's intent when the selection is not handled elsewhere. With no
        // options, nothing is added.
        for (String option : options) {
            menu.add(option).setIntent(new Intent(context, CameraOptionListActivity.class)
                    .putExtra("extra_camera_uuid", devId).putExtra("extra_option", option));
        }
    }
}
