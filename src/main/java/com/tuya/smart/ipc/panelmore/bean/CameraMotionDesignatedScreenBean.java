/*
 * Holds a motion-detection area as a count plus one nested Region of four floats, all with plain
 * getters and setters that store values unchecked.
 */
package com.tuya.smart.ipc.panelmore.bean;

/**
 * The area of the picture where motion is detected, as the camera keeps it: the number of areas
 * and the first area, in percent of the picture (origin and lengths).
 */
public class CameraMotionDesignatedScreenBean {
    /**
     * num is kept apart from region0 and is not derived from it.
     */
    private int num;
    /**
     * Only one region is held, so a num above 1 has no further regions here.
     */
    private Region region0;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Region getRegion0() {
        return region0;
    }

    public void setRegion0(Region region0) {
        this.region0 = region0;
    }

    /** One area: its left, top, width and height. */
    public static class Region {
        /**
         * Setters accept any float, negatives included; no range is enforced here.
         */
        private float x;
        private float y;
        private float xlen;
        private float ylen;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float getXlen() {
            return xlen;
        }

        public void setXlen(float xlen) {
            this.xlen = xlen;
        }

        public float getYlen() {
            return ylen;
        }

        public void setYlen(float ylen) {
            this.ylen = ylen;
        }
    }
}
