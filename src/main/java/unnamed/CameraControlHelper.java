package unnamed;

public class CameraControlHelper {
    private String state;
    private String timeText;

    public void start() {
        throw new UnsupportedOperationException("CameraControlHelper.start");
    }

    public String getState() {
        return state;
    }

    public void stop() {
        throw new UnsupportedOperationException("CameraControlHelper.stop");
    }

    public String getTimeText() {
        return timeText;
    }
}
