/*
 * Wires three spellings of the same operations into loops of default methods: each spelling
 * forwards to the next, and the last forwards back to the first. An implementation overrides one
 * method of each loop, and every other spelling reaches it through the chain, so callers may use
 * any name.
 */
package com.tuya.smart.camera.base.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * One entry (or group of rows) of a camera settings list: its id, the rows it shows, whether the
 * device supports it, its title, and what happens when one of its rows is operated.
 * <p>
 * The funcs are written in three forms: a()/a(Context)/b()/c()/a(String, a, boolean, Handler),
 * getFuncKey()/createItems/isAvailable/getTitleRes/onAction and
 * getFuncId()/buildItems/isSupported/getTitleRes/onCommand. Each form reads the next, so a func
 * implements any one of them and all callers reach it.
 */
public interface ICameraFunc {

    /** How a row was operated. */
    enum a {
        CLICK, CHECK, SWITCH, SEEK
    }

    /** Id of the func; rows it builds carry this id or one starting with it. */
    default String a() {
        // The loop runs a() to getFuncKey() to getFuncId() and back to a(). If none of the three
        // is overridden, a call recurses until StackOverflowError; the same holds for the rows,
        // support and action loops.
        return getFuncKey();
    }

    default String getFuncKey() {
        return getFuncId();
    }

    default String getFuncId() {
        return a();
    }

    /** The rows the func shows. */
    default List<IDisplayableItem> a(Context context) {
        return createItems(context);
    }

    default List<IDisplayableItem> createItems(Context context) {
        return buildItems(context);
    }

    default List<IDisplayableItem> buildItems(Context context) {
        return a(context);
    }

    /** Whether the device supports the func (only supported funcs are listed). */
    default boolean b() {
        return isAvailable();
    }

    default boolean isAvailable() {
        return isSupported();
    }

    default boolean isSupported() {
        return b();
    }

    /** Title string resource of the func. */
    default int c() {
        return getTitleRes();
    }

    /**
     * The title loop has only two members, c() and getTitleRes(); overriding either one ends it.
     */
    default int getTitleRes() {
        return c();
    }

    /** A row of the func was operated. */
    default void a(String id, a action, boolean status, Handler handler) {
        onAction(id, action, status, handler);
    }

    default void onAction(String id, a action, boolean status, Handler handler) {
        onCommand(id, action, status, handler);
    }

    default void onCommand(String id, a action, boolean status, Handler handler) {
        a(id, action, status, handler);
    }
}
