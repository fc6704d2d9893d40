/*
 * Fans each user action out to every registered callback, in the registry's order and on the
 * thread that called in. There are only static methods and the constructor is private, so no
 * instance is ever made.
 */
package com.tuya.android.tracker.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.tuya.android.tracker.core.callback.IViewListenerCallback;

import java.util.ArrayList;

import unnamed.ViewListenerRegistry;

/**
 * Entry point the app's listeners call first on every click, long click, item click and check
 * change. Each event is handed to the callbacks registered in ViewListenerRegistry.
 */
public class ViewTrackerAgent {

    private ViewTrackerAgent() {
    }

    /**
     * A new list is built for every event, so a callback registered during one event is first
     * called on the next event.
     */
    private static ArrayList<IViewListenerCallback> callbacks() {
        // A copy, so a callback may register or unregister while the event is handed on.
        return new ArrayList<>(ViewListenerRegistry.getInstance().getListeners());
    }

    public static void onClick(View view) {
        // A callback that throws stops the callbacks after it, and the exception reaches the app's
        // listener that called in.
        for (IViewListenerCallback callback : callbacks()) {
            callback.onClick(view);
        }
    }

    public static void onClick(DialogInterface dialog, int which) {
        for (IViewListenerCallback callback : callbacks()) {
            callback.onClick(dialog, which);
        }
    }

    public static void onLongClick(View view) {
        for (IViewListenerCallback callback : callbacks()) {
            callback.onLongClick(view);
        }
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (IViewListenerCallback callback : callbacks()) {
            callback.onItemClick(parent, view, position, id);
        }
    }

    public static void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (IViewListenerCallback callback : callbacks()) {
            callback.onCheckedChanged(buttonView, isChecked);
        }
    }
}
