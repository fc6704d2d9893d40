/*
 * Maps LOW, MIDDLE and HIGH to "0", "1" and "2" through getDpValue.
 */
package unnamed;

public enum Level {
    LOW("0"),
    MIDDLE("1"),
    HIGH("2");
    
    private String value;

    private Level(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
