/*
 * Enum of activator kinds, each with a fixed integer code from 0 (EZ) to 5 (WN).
 */
package unnamed;

import java.io.Serializable;

public enum ActivatorType implements Serializable {
    EZ(0), AP(1), QC(2), GW(3), GW_CHILD(4), WN(5);
    int type;

    ActivatorType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
