/*
 * Each constant carries the text getDpValue returns. The directions hold digits and the two states
 * hold words, so parsing every value as a number fails on CALIBRATING and ROTATE.
 */
package unnamed;

/**
 * Pan/tilt directions of a camera, each with the value its ptz_control point takes (0 up, 2 right,
 * 4 down, 6 left; the odd values are the diagonals), and the two states the pan/tilt reports back:
 * calibrating, and turned to its limit.
 */
public enum CameraView {
    CALIBRATING("calibrating"), DOWN("4"), LEFT("6"), RIGHT("2"), ROTATE("limit"), UP("0");

    private final String dpValue;

    CameraView(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
