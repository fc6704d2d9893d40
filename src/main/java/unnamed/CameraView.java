package unnamed;

public enum CameraView {
    CALIBRATING, DOWN, LEFT, RIGHT, ROTATE, UP;

    public Object getDpValue() {
        throw new UnsupportedOperationException("CameraView.getDpValue");
    }
}
