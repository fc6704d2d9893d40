/*
 * Maps auto, IR and color image modes to the strings returned by getDpValue.
 */
package unnamed;

public enum ImageMode {
    AUTO("auto"),
    IR("ir_mode"),
    COLOR("color_mode");
    
    private String value;

    private ImageMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
