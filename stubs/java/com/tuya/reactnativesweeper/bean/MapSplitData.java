// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

import java.util.List;

/**
 * What a split or merge sends on: the split type (1 none, 2 merge, 3 split) and its entries: the
 * room ids to merge, or the room to split with its line's end points.
 */
public class MapSplitData {
    private int type;
    private List<SplitData> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SplitData> getData() {
        return data;
    }

    public void setData(List<SplitData> data) {
        this.data = data;
    }

    /** One entry: the room id ("pixel") and, for a split, the points of the line. */
    public static class SplitData<T> {
        private String pixel;
        private T points;

        public String getPixel() {
            return pixel;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }

        public T getPoints() {
            return points;
        }

        public void setPoints(T points) {
            this.points = points;
        }
    }
}
