/*
 * Shows a list of cameras as video tiles in a RecyclerView, laid out as a grid or as single tiles
 * depending on the activity's requested orientation and a toggled layout mode. A full bind sizes
 * each tile from the screen dimensions, resets its overlays and hands the camera to the tile's
 * video view. A payload bind applies one named update, such as the speaking ripple, the record
 * timer, sleep state or focus, without rebinding. Each holder turns touches into single-tap,
 * double-tap and long-press callbacks on the listener. Neither setCameras nor toggleLayoutMode
 * notifies the RecyclerView, so the caller has to trigger the refresh.
 */
package com.tuya.smart.ipc.camera.multipanel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.uiview.view.RippleGroupView;
import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera;
import com.tuya.smart.ipc.camera.multipanel.widget.MultiCameraVideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds12;
import unnamed.ScreenUtils3;

public class CameraMultiPageAdapter extends RecyclerView.Adapter<CameraMultiPageAdapter.CameraViewHolder> {
    private static final String TAG = "CameraMultiPageAdapter";

    /**
     * The adapter's own list. The constructor and setCameras copy elements into it, so later
     * changes to the caller's list do not show here.
     */
    List<MutilCamera> cameras = new ArrayList<>();

    private Context context;
    /**
     * Only the value 2 means single-tile layout; getItemViewType treats any other value as a grid.
     * Portrait toggling moves between 0 and 2, and landscape toggling moves between 1 and 2.
     */
    private int layoutMode = 0;
    private OnCameraMultiPageGestureListener gestureListener;

    /**
     * A null or empty list leaves the adapter empty. The context must be an Activity, because
     * toggleLayoutMode and getItemViewType cast it.
     */
    public CameraMultiPageAdapter(List<MutilCamera> cameras, Context context) {
        if (cameras != null && cameras.size() > 0) {
            this.cameras.addAll(cameras);
        }
        this.context = context;
    }

    public void setGestureListener(OnCameraMultiPageGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setCameras(List<MutilCamera> cameras) {
        // There is no null check here, unlike in the constructor, so passing null makes addAll
        // throw after the list has already been cleared.
        this.cameras.clear();
        this.cameras.addAll(cameras);
    }

    public void toggleLayoutMode() {
        // In landscape, 2 becomes 1 and any other value becomes 2. For example, starting from 0 in
        // landscape the sequence is 2, then 1, then 2.
        int orientation = ((Activity) context).getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutMode = layoutMode == 2 ? 0 : 2;
        } else {
            layoutMode = layoutMode != 2 ? 2 : 1;
        }
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    @Override
    public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CameraViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds12.layout.layout_item, parent, false);
        return new CameraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraViewHolder holder, int position) {
        // The screen size is read on every bind, so tile sizes follow a rotation once items are
        // rebound.
        int screenWidth = ScreenUtils3.getScreenWidth(context);
        int screenHeight = ScreenUtils3.getScreenHeight(context);

        MutilCamera camera = cameras.get(position);
        // Holders are recycled, so the ripple and the record timer left over from a previous
        // camera are cleared before this camera is bound.
        holder.hideRipple();
        holder.stopRecording();
        if (camera.isFocused()) {
            holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_focused);
        } else {
            holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_unfocused);
        }

        int viewType = getItemViewType(position);

        if (PORTRAIT_GRID == viewType) {
            // Two 16:9 columns. For a width of 1080 each tile is 540 wide and (int) 303.75 = 303
            // high.
            holder.itemView.getLayoutParams().width = screenWidth / 2;
            holder.itemView.getLayoutParams().height = (int) ((screenWidth / 2f) * 9f / 16);
        } else if (LANDSCAPE_GRID == viewType) {
            // The width is derived from the height to get a 16:9 area, then split in half each
            // way. For a height of 1080 the area is 1920x1080 and each tile is 960x540.
            int itemWidth = screenHeight * 16 / 9;
            int itemHeight = screenHeight;
            // 2行宽屏 则更新每一个视频view的宽高为宽屏
            holder.itemView.getLayoutParams().width = itemWidth / 2;
            holder.itemView.getLayoutParams().height = itemHeight / 2;
        } else if (PORTRAIT_SINGLE == viewType) {
            // 1列宽屏 9：16
            int itemWidth = screenWidth;
            // For a width of 1080 the height is 1080*9/16 = 607.5, truncated to 607.
            int itemHeight = (int) (screenWidth * 9f / 16);
            holder.itemView.getLayoutParams().width = itemWidth;
            holder.itemView.getLayoutParams().height = itemHeight;
        } else if (LANDSCAPE_SINGLE == viewType) {
            // One tile fills the screen height at 16:9. For a height of 1080 it is 1920 wide.
            int itemWidth = screenHeight * 16 / 9;
            int itemHeight = screenHeight;
            holder.itemView.getLayoutParams().width = itemWidth;
            holder.itemView.getLayoutParams().height = itemHeight;
        }

        holder.bindCamera(cameras.get(position));
        // The gesture callbacks read this tag back with parseInt to report the position from the
        // last bind.
        holder.itemView.setTag(position);
    }

    @Override
    public void onViewAttachedToWindow(CameraViewHolder holder) {
        attachViewHolder(holder);
    }

    public void attachViewHolder(CameraViewHolder holder) {
        // The video view is told before RecyclerView's own handling. detachViewHolder mirrors this
        // when the tile leaves the window.
        holder.videoView.onAttached();
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CameraViewHolder holder) {
        detachViewHolder(holder);
    }

    public void detachViewHolder(CameraViewHolder holder) {
        holder.videoView.onDetached();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(CameraViewHolder holder, int position, List payloads) {
        bindPayload(holder, position, payloads);
    }

    /**
     * An empty payload list means a full bind. Otherwise only the first entry picks the action,
     * and a second entry is read only after "focused". An unknown string does nothing.
     */
    public void bindPayload(CameraViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Each payload is cast to String, so any non-String payload passed to
            // notifyItemChanged throws here.
            String type = (String) payloads.get(0);
            switch (type) {
                case "showMonidicator":
                    holder.showSpeakingIndicator();
                    break;
                case "dismissMonidicator":
                    holder.hideSpeakingIndicator();
                    break;
                case "showWaveAnimation":
                    holder.showWave();
                    break;
                case "clearWaveAnimation":
                    holder.clearWave();
                    // Clearing the wave also hides the whole speaking indicator.
                    holder.hideSpeakingIndicator();
                    break;
                case "hideRippleView":
                    holder.hideRipple();
                    break;
                case "startRecord":
                    holder.startRecording();
                    break;
                case "stopRecord":
                    holder.stopRecording();
                    break;
                case "sleepStatus":
                    holder.showSleepStatus();
                    break;
                case "enableSleep":
                    holder.enableSleepMode();
                    break;
                case "unfocused":
                    holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_unfocused);
                    break;
                case "focused":
                    holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_focused);
                    // "focused" may carry a follow-up entry: "enableSleep" turns on sleep mode and
                    // "fetchData" reloads the video view. Any other value is ignored.
                    if (payloads.size() > 1) {
                        String type2 = (String) payloads.get(1);
                        if (!TextUtils.isEmpty(type2) && type2.equals("enableSleep")) {
                            holder.enableSleepMode();
                        } else if (!TextUtils.isEmpty(type2) && type2.equals("fetchData")) {
                            holder.videoView.fetchData();
                        }
                    }
                    break;
                case "fetchPageData":
                case "fetchData":
                    // The focus background is taken from the model rather than from a payload,
                    // then the view reloads. The case then falls through to default, which only
                    // breaks.
                    MutilCamera camera = cameras.get(position);
                    if (camera.isFocused()) {
                        holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_focused);
                    } else {
                        holder.videoView.setBackgroundResource(ResourceIds12.drawable.camera_nvr_item_unfocused);
                    }
                    holder.videoView.fetchData();
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return cameras.size();
    }

    private static final int PORTRAIT_GRID = 0;     // 2列宽屏, 9：16
    private static final int LANDSCAPE_GRID = 1;    // 2行宽屏 9：16
    private static final int PORTRAIT_SINGLE = 2;   // 1列宽屏, 9：16
    private static final int LANDSCAPE_SINGLE = 3;  // 横屏单个, 9：16

    @Override
    public int getItemViewType(int position) {
        // The type depends only on orientation and layoutMode, never on position, so every item
        // shares one type at any moment.
        int orientation = ((Activity) context).getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return layoutMode != 2 ? PORTRAIT_GRID : PORTRAIT_SINGLE;
        } else {
            return layoutMode == 2 ? LANDSCAPE_SINGLE : LANDSCAPE_GRID;
        }
    }

    /**
     * This is an inner class so it can reach the adapter's context and its current
     * gestureListener.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {

        private MultiCameraVideoView videoView;
        private RippleGroupView rippleView;
        private ChronometerLayout chronometer;

        //监听触屏事件
        private GestureDetector gestureDetector;

        public CameraViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(ResourceIds12.id.ty_camera_monitor);
            rippleView = itemView.findViewById(ResourceIds12.id.camera_rgv_single_speaking);
            chronometer = itemView.findViewById(ResourceIds12.id.camera_record_ly);

            // Each holder has its own detector. The touch listener returns the detector's result,
            // so the item consumes touches the detector accepts.
            gestureDetector = createGestureDetector(context);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        public void bindCamera(MutilCamera camera) {
            videoView.setCamera(camera);
        }

        public void showSpeakingIndicator() {
            rippleView.showMonidicator();
            rippleView.setVisibility(View.VISIBLE);
        }

        public void hideSpeakingIndicator() {
            rippleView.dismissMonidicator();
            rippleView.setVisibility(View.GONE);
        }

        public void clearWave() {
            rippleView.clearWaveAnimation();
        }

        public void showWave() {
            rippleView.showWaveAnimation();
        }

        public void hideRipple() {
            rippleView.setVisibility(View.GONE);
        }

        public void startRecording() {
            chronometer.startRecordRefresh(context);
        }

        public void stopRecording() {
            chronometer.stopRecordRefresh();
        }

        public void showSleepStatus() {
            videoView.updateSleepStatus();
        }

        public void enableSleepMode() {
            videoView.enableSleep();
        }


        private GestureDetector createGestureDetector(Context context) {
            return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down lets the touch listener claim the gesture, so the
                    // later events reach the detector and taps and long presses can be recognised.
                    return true;
                }

                //双击事件
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // With no listener, or with gestures disabled, the tap is consumed but nothing
                    // is reported.
                    if (gestureListener == null) return true;
                    if (!gestureListener.isGestureEnabled()) return true;
                    Log.d(TAG, " onDoubleTap -------------------");
                    // getAdapterPosition is the holder's current position and can be
                    // RecyclerView.NO_POSITION while an update is pending. The second value is the
                    // position stored at the last full bind.
                    gestureListener.onItemDoubleTap(getAdapterPosition(), Integer.parseInt(itemView.getTag().toString()));
                    return super.onDoubleTap(e);
                }

                //单击事件
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (gestureListener == null) return true;
                    if (!gestureListener.isGestureEnabled()) return true;
                    Log.d(TAG, " onSingleTapConfirmed ---------------");
                    gestureListener.onItemSingleTap(getAdapterPosition(), Integer.parseInt(itemView.getTag().toString()));
                    return true;
                }

                //长按事件
                @Override
                public void onLongPress(MotionEvent e) {
                    if (gestureListener == null) return;
                    if (!gestureListener.isGestureEnabled()) return;
                    Log.d(TAG, " onLongPress ---------------");
                    gestureListener.onItemLongPress(getAdapterPosition(), Integer.parseInt(itemView.getTag().toString()));
                }
            });
        }
    }

    /**
     * isGestureEnabled is checked before each callback. Both int arguments are filled as described
     * at onDoubleTap.
     */
    public interface OnCameraMultiPageGestureListener {
        void onItemLongPress(int position, int itemPosition);

        void onItemSingleTap(int position, int itemPosition);

        void onItemDoubleTap(int position, int itemPosition);

        boolean isGestureEnabled();
    }
}
