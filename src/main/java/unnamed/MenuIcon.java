/*
 * Maps each menu icon name to a drawable resource id.
 */
package unnamed;

public enum MenuIcon {
    ADD(MenuResourceIds.MenuDrawables.uispecs_menu_add),
    VOICE(MenuResourceIds.MenuDrawables.uispecs_menu_voice),
    SCAN(MenuResourceIds.MenuDrawables.uispecs_menu_scan),
    SETTING(MenuResourceIds.MenuDrawables.uispecs_menu_setting),
    BACK(MenuResourceIds.MenuDrawables.uispecs_menu_back),
    BACK_WHITE(MenuResourceIds.MenuDrawables.uispecs_menu_back_white),
    CLOSE(MenuResourceIds.MenuDrawables.uispecs_menu_close),
    EDIT(MenuResourceIds.MenuDrawables.uispecs_menu_edit),
    ADD_PRIMARY_COLOR(MenuResourceIds.MenuDrawables.uispecs_svg_add_26),
    IPC(MenuResourceIds.MenuDrawables.uispecs_menu_ipc),
    SECURITY(MenuResourceIds.MenuDrawables.uispecs_menu_security);

    private int resId;

    MenuIcon(int drawableResId) {
        this.resId = drawableResId;
    }

    /**
     * Returns the id given to the constructor unless setResId has replaced it.
     */
    public int getResId() {
        return this.resId;
    }

    /**
     * Enum constants are single shared instances, so changing the id here changes it for every
     * user of that constant for the rest of the process.
     */
    public void setResId(int id) {
        this.resId = id;
    }
}
