/*
 * Maps ENLARGE to "1" and SHRINK to "0", so declaration order differs from value order.
 */
package unnamed;

public enum ZoomMode {
    ENLARGE("1"),
    SHRINK("0");
    
    private String value;

    public String getDpValue() {
        return this.value;
    }

    private ZoomMode(String str) {
        this.value = str;
    }
}
