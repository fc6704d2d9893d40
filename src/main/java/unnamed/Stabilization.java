/*
 * Maps four stabilization options to "0" through "3", each value matching the constant's ordinal,
 * via getDpValue.
 */
package unnamed;

public enum Stabilization {
    NONE("0"),
    MECHIANEL("1"),
    DIGITAL("2"),
    WITHOUT("3");
    
    private String value;

    private Stabilization(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
