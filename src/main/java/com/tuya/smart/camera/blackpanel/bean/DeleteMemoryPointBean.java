/*
 * Holds the command in the shape its JSON takes: a type plus a nested DeletePointData that holds
 * num and the sets list. Nothing here ties num to sets.size(), so whoever fills it sets both, e.g.
 * two ids need num 2. The type stays Java's default 0 until setType is called.
 */
package com.tuya.smart.camera.blackpanel.bean;

import java.util.List;

/**
 * The command that deletes several preset points at once (type 2, with their count and ids), sent
 * as JSON to the device.
 */
public class DeleteMemoryPointBean {
    private int type;
    private DeletePointData data;

    public int getType() {
        return type;
    }

    public void setType(int p0) {
        this.type = p0;
    }

    public DeletePointData getData() {
        return data;
    }

    public void setData(DeletePointData data) {
        this.data = data;
    }

    public static class DeletePointData {
        private int num;
        /**
         * setSets keeps the list it is given by reference, so later changes to that list show
         * here.
         */
        private List<MemoryPointData> sets;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<MemoryPointData> getSets() {
            return sets;
        }

        public void setSets(List<MemoryPointData> sets) {
            this.sets = sets;
        }
    }
}
