package com.tuya.smart.ipc.old.panelmore.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * One entry of the older camera settings list. The funcs of this list are written in two forms
 * (getId/isSupported/getDisplayableItems/onOperate and a/b/a(Context)/a(...)); each form reads
 * the other, so a func implements either.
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

    default String getId() {
        return a();
    }

    default boolean isSupported() {
        return b();
    }

    default List<IDisplayableItem> getDisplayableItems(Context ctx) {
        return a(ctx);
    }

    default void onOperate(String itemID, ActionType action, boolean longclick, Handler handler) {
        a(itemID, a.valueOf(action.name()), longclick, handler);
    }

    default String a() {
        return getId();
    }

    default List<IDisplayableItem> a(Context context) {
        return getDisplayableItems(context);
    }

    /** Title string resource of the func, 0 when it has none. */
    default int A_() {
        return 0;
    }

    default boolean b() {
        return isSupported();
    }

    default void a(String action, a type, boolean isOn, Handler handler) {
        onOperate(action, ActionType.valueOf(type.name()), isOn, handler);
    }
}
