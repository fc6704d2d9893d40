// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

/** One room picked for a merge or split: its map colour, room id, and where its icon shows. */
public class MergeInfoBean {
    private Bitmap bitmap;
    private boolean showing;
    private int color;
    private String id;
    private PointF location;
    private Matrix matrix;
    private String extend;

    public MergeInfoBean(int color, boolean showing, PointF location, Matrix matrix) {
        this.color = color;
        this.showing = showing;
        this.location = location;
        this.matrix = matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowing() {
        return showing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(PointF location) {
        this.location = location;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
