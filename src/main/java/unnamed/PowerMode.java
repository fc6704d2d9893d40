/*
 * Maps low-power and continuous modes to "0" and "1" through getDpValue.
 */
package unnamed;

public enum PowerMode {
    LOW_POWER("0"),
    CONTINUOUS("1");
    
    private String value;

    private PowerMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
