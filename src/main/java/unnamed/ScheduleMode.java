/*
 * Maps all-day and scheduled modes to "0" and "1" through getDpValue.
 */
package unnamed;

public enum ScheduleMode {
    ALL_DAY("0"),
    SCHEDULE("1");
    
    private String value;

    private ScheduleMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
