/*
 * Maps twelve ring tones to the decimal strings "1" through "12"; each value is its ordinal plus
 * one, so RING_1 has ordinal 0 and value "1".
 */
package unnamed;

public enum RingTone {
    RING_1("1"),
    RING_2("2"),
    RING_3("3"),
    RING_4("4"),
    RING_5("5"),
    RING_6("6"),
    RING_7("7"),
    RING_8("8"),
    RING_9("9"),
    RING_10("10"),
    RING_11("11"),
    RING_12("12");
    
    private String value;

    private RingTone(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
