package unnamed;

public class SoundSensitivity {
    public static final int HIGH = 0;
    public static final int LOW = 0;
    private boolean dpValue;

    public boolean getDpValue() {
        return dpValue;
    }

    public Object name() {
        throw new UnsupportedOperationException("SoundSensitivity.name");
    }

    public static Object valueOf(String p0) {
        throw new UnsupportedOperationException("SoundSensitivity.valueOf");
    }
}
