/*
 * Maps night vision AUTO, CLOSE and OPEN to "0", "1" and "2" through getDpValue.
 */
package unnamed;

public enum NightVisionMode {
    AUTO("0"),
    CLOSE("1"),
    OPEN("2");
    
    private String value;

    private NightVisionMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
