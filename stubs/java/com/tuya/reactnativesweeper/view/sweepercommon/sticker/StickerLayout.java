// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layer holding the area stickers over the map; it knows where the robot is now. */
public class StickerLayout extends FrameLayout {
    private PointF currentPoint;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPoint(PointF currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void applyResetMatrix(Matrix matrix) {
        float[] p = {getTranslationX(), getTranslationY()};
        matrix.mapVectors(p);
        setTranslationX(p[0]);
        setTranslationY(p[1]);
    }
}
