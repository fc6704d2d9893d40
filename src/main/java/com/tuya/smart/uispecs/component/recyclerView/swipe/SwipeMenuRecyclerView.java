/*
 * Attaches an ItemTouchHelper when the list is built and works out each row's swipe and drag
 * directions from the listeners set at that moment. A row can be swiped only when both a menu
 * creator and a menu item click listener are set, and only toward a side whose menu the creator
 * filled. A row can be dragged up or down only when an item move listener is set. A finished swipe
 * reaches the click listener as a SwipeMenuBridge. The start and end of drags and swipes go to the
 * state listener.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;

import unnamed.SwipeMenuBridge;

/**
 * A list whose rows can be dragged to a new place (long press, when enabled) and swiped: a row
 * swiped to the left takes the first item of its right menu (as SwipeMenuCreator builds it), a
 * row swiped to the right the first item of its top menu; the row comes back after the tap.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Direction given to the bridge when a row was swiped to the left (ItemTouchHelper.LEFT).
     */
    public static final int RIGHT_DIRECTION = -1;
    /**
     * Direction given to the bridge for any other swipe; only LEFT and RIGHT are ever allowed, so
     * this means a swipe to the right.
     */
    public static final int LEFT_DIRECTION = 1;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private OnItemMoveListener itemMoveListener;
    private OnItemStateChangedListener itemStateChangedListener;
    private boolean longPressDragEnabled;
    private int actionState;
    private ItemTouchHelper touchHelper;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback is an inner class and reads the fields on every touch, so the setters still
        // take effect when called after construction.
        touchHelper = new ItemTouchHelper(new TouchCallback());
        touchHelper.attachToRecyclerView(this);
    }

    /** Starts dragging that row (a drag handle pressed), whether or not long-press drag is on. */
    public void startItemDrag(ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.itemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.itemStateChangedListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
    }

    /** The drag state of the list (ItemTouchHelper's: 0 idle, 1 swipe, 2 drag). */
    public void setActionState(int actionState) {
        this.actionState = actionState;
    }

    public int getActionState() {
        return actionState;
    }

    private final class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            int swipe = 0;
            // onSwiped calls the click listener without checking it, so swiping is allowed only
            // while it is set. The creator runs again on every call, with fresh menus and the
            // row's adapter position, which can be NO_POSITION.
            if (menuCreator != null && menuItemClickListener != null) {
                SwipeMenu top = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                menuCreator.onCreateMenu(top, right, viewHolder.getAdapterPosition());
                // A filled right menu allows a swipe to the left and a filled top menu allows a
                // swipe to the right. For example, only the right menu filled gives LEFT; both
                // filled give LEFT | RIGHT.
                swipe = (right.hasMenuItems() ? ItemTouchHelper.LEFT : 0) | (top.hasMenuItems() ? ItemTouchHelper.RIGHT : 0);
            }
            int drag = itemMoveListener != null ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            // The listener must move its data and notify the adapter itself; ItemTouchHelper
            // treats true as a move that happened.
            return itemMoveListener != null && itemMoveListener.onItemMove(viewHolder, target);
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            // Read once, so closeMenu refreshes the position the row had when it was swiped.
            final int adapterPosition = viewHolder.getAdapterPosition();
            SwipeMenuBridge bridge = new SwipeMenuBridge(direction == ItemTouchHelper.LEFT ? RIGHT_DIRECTION : LEFT_DIRECTION,
                    adapterPosition, 0) {
                @Override
                public void closeMenu() {
                    // ItemTouchHelper leaves a swiped row out of view, and rebinding it through
                    // notifyItemChanged shows it again. A list without an adapter, or a row
                    // without a position, is left as it is.
                    if (getAdapter() != null && adapterPosition != NO_POSITION) {
                        getAdapter().notifyItemChanged(adapterPosition);
                    }
                }
            };
            menuItemClickListener.onItemClick(bridge);
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper passes a null holder when it returns to idle. That end is reported
            // from clearView instead, where the row is known.
            if (itemStateChangedListener != null && viewHolder != null) {
                itemStateChangedListener.onSelectedChanged(viewHolder, actionState);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (itemStateChangedListener != null) {
                // Every drag or swipe ends here, so the listener always gets ACTION_STATE_IDLE
                // together with the row that moved.
                itemStateChangedListener.onSelectedChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
            }
        }
    }
}
