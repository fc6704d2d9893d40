package unnamed;

public enum PirParam {
    CLOSE, HIGH, LOW, MID, OPEN;
    private String dpValue;

    public String getDpValue() {
        return dpValue;
    }
}
