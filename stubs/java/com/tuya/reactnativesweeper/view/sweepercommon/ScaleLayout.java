// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the map and its overlays; a pinch zooms and a drag pans every registered view together,
 * between the initial and the maximum scale. Taps go to the action listener.
 */
public class ScaleLayout extends FrameLayout {

    public interface ActionListener {
        void onDoubleClick();

        void onSingleClick(float x, float y);
    }

    private final List<View> scaleViews = new ArrayList<>();
    private ActionListener actionListener;
    private float initScale = 1f;
    private float maxScale = 4f;
    private float scale = 1f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.onSingleClick(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                for (View view : scaleViews) {
                    view.setTranslationX(view.getTranslationX() - dx);
                    view.setTranslationY(view.getTranslationY() - dy);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(initScale, Math.min(maxScale, scale * detector.getScaleFactor()));
                for (View view : scaleViews) {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                return true;
            }
        });
    }

    public void addScaleView(View view) {
        if (!scaleViews.contains(view)) {
            scaleViews.add(view);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setInitScale(float initScale) {
        this.initScale = initScale;
        scale = Math.max(scale, initScale);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
