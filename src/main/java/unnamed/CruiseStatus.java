/*
 * Maps cruise status to "0", "1" and "2", STATUS_NONE being "2", via getDpValue.
 */
package unnamed;

public enum CruiseStatus {
    STATUS_FULL_CURISE("0"),
    STATUS_MEMORY_CURISE("1"),
    STATUS_NONE("2");
    
    private String value;

    private CruiseStatus(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
