/*
 * Three constants, each with a string field that getDpValue returns.
 */
package unnamed;

public enum CameraLayoutParam {
    ALL, FULL, ZOOM;
    private String dpValue;

    public String getDpValue() {
        return dpValue;
    }
}
