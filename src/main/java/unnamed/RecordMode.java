package unnamed;

public class RecordMode {
    public static final int CONTINUOUS_RECORD = 0;
    public static final int EVENT = 0;

    public Object name() {
        throw new UnsupportedOperationException("RecordMode.name");
    }

    public Object getDpValue() {
        throw new UnsupportedOperationException("RecordMode.getDpValue");
    }

    public static Object valueOf(String p0) {
        throw new UnsupportedOperationException("RecordMode.valueOf");
    }
}
