/*
 * Pairs each cruise mode with the string "0" or "1" that getDpValue returns.
 */
package unnamed;

public enum CruiseMode {
    FULL_CURISE("0"),
    MEMORY_CURISE("1");
    
    private String value;

    private CruiseMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
