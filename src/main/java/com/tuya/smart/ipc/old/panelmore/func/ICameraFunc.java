/*
 * One camera function of a settings list, written as three equivalent sets of default methods that
 * call each other in a ring. An implementation overrides one method of each ring, and every other
 * name then reaches it. Operations cross between the two enums by constant name, so a and
 * ActionType must keep the same constants.
 */
package com.tuya.smart.ipc.old.panelmore.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * One entry of the older camera settings list. The funcs of this list are written in three forms
 * (a/b/a(Context)/a(...), getId/isSupported/getDisplayableItems/onOperate and
 * getKey/isEnabled/buildItems/onSelect); each form reads the next, so a func implements any one
 * of them and all callers reach it.
 */
public interface ICameraFunc {

    /** How a row was operated. */
    enum a {
        CLICK, CHECK, SWITCH, SEEK
    }

    /** How a row was operated (named form). */
    enum ActionType {
        CLICK, CHECK, SWITCH, SEEK
    }

    /**
     * The ring runs a() to getId() to getKey() and back to a(). With none of them overridden, the
     * calls never end and the stack overflows.
     */
    default String a() {
        return getId();
    }

    default String getId() {
        return getKey();
    }

    default String getKey() {
        return a();
    }

    default boolean b() {
        return isSupported();
    }

    default boolean isSupported() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return b();
    }

    default List<IDisplayableItem> a(Context context) {
        return getDisplayableItems(context);
    }

    default List<IDisplayableItem> getDisplayableItems(Context ctx) {
        return buildItems(ctx);
    }

    default List<IDisplayableItem> buildItems(Context context) {
        return a(context);
    }

    /** Title string resource of the func. */
    default int A_() {
        return getTitleResId();
    }

    /** Title string resource of the func, 0 when it has none. */
    default int getTitleResId() {
        // With this default of 0, A_ and getNameResId also return 0 unless one of them is
        // overridden.
        return 0;
    }

    /** Name string resource of the func (its title unless the func names itself otherwise). */
    default int getNameResId() {
        return getTitleResId();
    }

    default void a(String action, a type, boolean isOn, Handler handler) {
        // valueOf(name()) maps by constant name, so a.SWITCH becomes ActionType.SWITCH; the
        // boolean and the handler pass through unchanged.
        onOperate(action, ActionType.valueOf(type.name()), isOn, handler);
    }

    default void onOperate(String itemID, ActionType action, boolean longclick, Handler handler) {
        onSelect(itemID, a.valueOf(action.name()), longclick, handler);
    }

    default void onSelect(String key, a action, boolean isItemClicked, Handler handler) {
        a(key, action, isItemClicked, handler);
    }
}
