package unnamed;

public class MotionSensitivity {
    public static final int HIGH = 0;
    public static final int MIDDLE = 0;
    public static final int LOW = 0;

    public Object name() {
        throw new UnsupportedOperationException("MotionSensitivity.name");
    }

    public Object getDpValue() {
        throw new UnsupportedOperationException("MotionSensitivity.getDpValue");
    }

    public static Object valueOf(String p0) {
        throw new UnsupportedOperationException("MotionSensitivity.valueOf");
    }
}
