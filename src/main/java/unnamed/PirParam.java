/*
 * Each level holds its value as a string, and PirFunc compares that string with equals against the
 * device's value. PirFunc offers no row for OPEN.
 */
package unnamed;

/**
 * PIR sensitivity levels of a camera, with the value its pir_switch point takes for each.
 */
public enum PirParam {
    CLOSE("0"), LOW("1"), MID("2"), HIGH("3"), OPEN("4");
    private String dpValue;

    PirParam(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
