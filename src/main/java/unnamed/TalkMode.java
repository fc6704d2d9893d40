package unnamed;

public class TalkMode {
    public static final int DOUBLE = 0;
    public static final int SINGLE = 0;

    public Object getTalkValue() {
        throw new UnsupportedOperationException("TalkMode.getTalkValue");
    }
}
