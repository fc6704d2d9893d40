/*
 * Maps the two call outcomes to the lowercase strings returned by getDpValue.
 */
package unnamed;

public enum CallState {
    REFUSED("refused"),
    ANSWERED("answered");
    
    private String value;

    private CallState(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
