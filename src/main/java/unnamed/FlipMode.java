/*
 * Maps each flip option, from none to 180-degree rotation, to the snake_case string getDpValue
 * returns.
 */
package unnamed;

public enum FlipMode {
    CLOSE("flip_none"),
    HORIZONTAL("flip_horizontal_mirror"),
    VERTICAL("flip_vertical_mirror"),
    ROTATE180("flip_rotate_180");
    
    private String value;

    private FlipMode(String str) {
        this.value = str;
    }

    public String getDpValue() {
        return this.value;
    }
}
