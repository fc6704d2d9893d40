// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The appointed-point marker over the map; it moves with the map. */
public class AppointView extends ImageView {

    public AppointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the marker by the given matrix (the inverse of the map's pan and zoom on reset). */
    public void applyResetMatrix(Matrix matrix) {
        float[] p = {getTranslationX(), getTranslationY()};
        matrix.mapVectors(p);
        setTranslationX(p[0]);
        setTranslationY(p[1]);
    }
}
