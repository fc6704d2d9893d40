/*
 * Maps off, 50 Hz and 60 Hz to "0", "1" and "2", returned by getDpValue.
 */
package unnamed;

public enum PowerFrequency {
    CLOSE("0"),
    HZ50("1"),
    HZ60("2");
    
    private String value;

    private PowerFrequency(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
