/*
 * Declares what a cruise model offers: audio and cruise on/off, cruise point and schedule, support
 * checks, a refresh, connection state and teardown. The one-letter defaults forward straight to
 * the named methods, so an implementation writes only the named ones plus onDestroy.
 */
package com.tuya.smart.camera.blackpanel.model;

import unnamed.CruiseMode;
import unnamed.ScheduleMode;

public interface ICameraCruiseModel {

    void setAudioEnabled(boolean value);

    void setCruiseEnabled(boolean value);

    void setCruisePoint(CruiseMode mode);

    void setCruiseState(ScheduleMode mode);

    boolean isAudioEnabled();

    boolean isCruiseSupported();

    boolean isCruiseEnabled();

    boolean isCruiseAvailable();

    Object getCruisePoint();

    Object getCruiseState();

    String getCruiseMode();

    void refreshDevice(String mode);

    boolean isConnect();

    boolean isInitCamera();

    /** The short names the presenters call, each the named member above. */
    default Object b() {
        // b(), d(), f() and g() all return Object, so a boolean such as isAudioEnabled comes back
        // boxed as a Boolean.
        return isAudioEnabled();
    }

    default Object d() {
        return isCruiseEnabled();
    }

    default Object f() {
        return getCruisePoint();
    }

    default Object g() {
        return getCruiseState();
    }

    default String h() {
        return getCruiseMode();
    }

    default boolean c() {
        return isCruiseSupported();
    }

    default boolean e() {
        return isCruiseAvailable();
    }

    /**
     * c(boolean) and c() share a name but differ: c() checks support, while c(boolean) switches
     * the cruise on or off.
     */
    default void c(boolean p0) {
        setCruiseEnabled(p0);
    }

    default void b(boolean p0) {
        setAudioEnabled(p0);
    }

    default void a(CruiseMode p0) {
        setCruisePoint(p0);
    }

    /**
     * The one abstract method among the short names; it has no default to fall back on.
     */
    void onDestroy();

    /**
     * a(ScheduleMode), a(CruiseMode) and a(String) are told apart only by argument type, so
     * passing null needs a cast.
     */
    default void a(ScheduleMode p0) {
        setCruiseState(p0);
    }

    default void a(String p0) {
        refreshDevice(p0);
    }
}
