// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

/** Where one map colour lies: the sums of the sampled x and y positions and how many samples. */
public class ColorDistributionInfo {
    private int x;
    private int y;
    private int num;

    public ColorDistributionInfo(int x, int y, int num) {
        this.x = x;
        this.y = y;
        this.num = num;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getNum() {
        return num;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
