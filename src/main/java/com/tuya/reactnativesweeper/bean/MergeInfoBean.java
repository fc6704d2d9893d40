package com.tuya.reactnativesweeper.bean;

public class MergeInfoBean {
    private android.graphics.Bitmap bitmap;
    private boolean showing;
    private String color;
    private String id;
    private android.graphics.PointF location;
    private android.graphics.Matrix matrix;
    private String extend;

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public String getColor() {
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

    public void setLocation(android.graphics.PointF location) {
        this.location = location;
    }

    public void setMatrix(android.graphics.Matrix matrix) {
        this.matrix = matrix;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
