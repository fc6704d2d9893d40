/*
 * Maps HIGH, MIDDLE and LOW to "2", "1" and "0", so declaration order runs opposite to the values.
 */
package unnamed;

public enum QualityLevel {
    HIGH("2"),
    MIDDLE("1"),
    LOW("0");
    
    private String value;

    private QualityLevel(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
