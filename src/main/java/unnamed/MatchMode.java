/*
 * Maps REMOVE to "0" and MATCH to "1", the strings getDpValue returns.
 */
package unnamed;

public enum MatchMode {
    REMOVE("0"),
    MATCH("1");
    
    private String value;

    private MatchMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
