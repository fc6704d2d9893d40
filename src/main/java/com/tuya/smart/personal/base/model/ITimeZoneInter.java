/*
 * Groups the view and model contracts of the time-zone screen. The model loads and sets zones, and
 * ChooseTimeZoneActivity implements the view that shows the list and closes once a zone is set.
 */
package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.List;

/**
 * The time-zone screen: its view and model.
 */
public interface ITimeZoneInter {

    interface ITimeZoneView {
        /** The zones to choose from. */
        void updateTimeZoneList(List<TimezoneeBean> zones);

        /** The zone now set. */
        void updateCurrentTimeZone(String timeZoneId);
    }

    interface ITimeZoneModel {
        /** Loads the zones (2 loaded, 1 error). */
        void loadTimeZones();

        /** The loaded zones. */
        List<TimezoneeBean> getTimeZones();

        /** Sets the user's zone (4 done, 3 error). */
        void setTimeZone(String timeZoneId);

        /** The zone last set. */
        String getCurrentTimeZoneId();

        void onDestroy();
    }
}
