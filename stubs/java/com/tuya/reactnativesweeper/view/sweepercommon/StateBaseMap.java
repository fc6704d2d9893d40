// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.tuya.reactnativesweeper.view.sweepercommon.map.MapSplitView;
import com.tuya.reactnativesweeper.view.sweepercommon.property.RoomPropertyView;
import com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.virtualwall.VirtualWallLayout;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of a vacuum map view: builds its layers on creation, and holds back map tasks while an
 * animation runs.
 */
public abstract class StateBaseMap extends FrameLayout {

    protected final AtomicBoolean isAnimation = new AtomicBoolean(false);
    protected String mapId;
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public StateBaseMap(Context context) {
        super(context);
        initView();
    }

    public abstract void initView();

    public abstract StickerLayout getSweepRegionLayout();

    public abstract StickerLayout getForbiddenLayout();

    public abstract VirtualWallLayout getWallLayout();

    public abstract AppointView getAppointIv();

    public abstract RoomPropertyView getRoomPropertyView();

    public abstract MapSplitView getSplitView();

    public abstract float getMapPreScale();

    public abstract PointF calculateInView(PointF point);

    public abstract PointF calculateXYInMap(PointF point);

    public abstract boolean isInitMap();

    /** Runs the task now, or after the running animation when one runs. */
    public void runTask(Runnable task) {
        if (isAnimation.get()) {
            pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    /** Runs the next held task, if no animation runs. */
    protected void dequeuePendingTask() {
        if (!isAnimation.get() && !pendingTasks.isEmpty()) {
            pendingTasks.poll().run();
        }
    }
}
