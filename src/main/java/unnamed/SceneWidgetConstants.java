/*
 * Holds the intent action, the extra keys, and the command and update-type values as string
 * constants. A sender and a receiver match only when both use the same string, so changing a value
 * breaks every intent built with the old one.
 */
package unnamed;

/** Names shared by the scene widget, its provider and the app side that serves it. */
public final class SceneWidgetConstants {
    public static final String ACTION_UPDATE_WIDGET = "com.tuya.smart.scenewidget.ACTION_UPDATE_WIDGET";
    public static final String EXTRA_COMMAND = "extra_command";
    public static final String EXTRA_SHORTCUT_COMMAND = "extra_shortcut_command";
    public static final String EXTRA_UPDATE_TYPE = "extra_update_type";
    public static final String COMMAND_LOAD_DATA = "load_data";
    public static final String COMMAND_REFRESH_DATA = "refresh_data";
    public static final String COMMAND_OPERATE = "operate";
    public static final String COMMAND_OPEN_APP = "open_app";
    public static final String UPDATE_TYPE_ICON = "update_icon";
    public static final String UPDATE_TYPE_GRID = "update_grid";
    public static final String UPDATE_TYPE_TITLE = "update_title";
    public static final String UPDATE_TYPE_NONE_CONTENT = "update_none_content";

    /**
     * Private and never called, so the class only serves its constants.
     */
    private SceneWidgetConstants() {
    }
}
