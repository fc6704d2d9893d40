package unnamed;

/**
 * 个人中心JSON配置文件菜单项数据模型
 */
public class PersonalMenuItem {
    /**
     * Holds one menu entry as read from the JSON config; every field stays null or zero when its
     * key is absent.
     */
    private String type;
    private String title;
    private String icon;
    /**
     * Zero when the entry has no "height" key or it cannot be read as an int.
     */
    private int height;
    private String url;
    /**
     * Stays null unless the JSON gave a non-empty "bindTypes" array; the empty-array case is never
     * stored.
     */
    private String[] bindTypes;

    /**
     * 获取菜单项类型
     *
     * @return 菜单项类型
     */
    public String getType() {
        return type;
    }

    /**
     * 设置菜单项类型
     *
     * @param type 菜单项类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取菜单项标题
     *
     * @return 菜单项标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置菜单项标题
     *
     * @param title 菜单项标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取菜单项图标
     *
     * @return 菜单项图标
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 设置菜单项图标
     *
     * @param icon 菜单项图标
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 获取菜单项高度
     *
     * @return 菜单项高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * set 菜单项高度
     *
     * @param height 菜单项高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取菜单项指向的URL
     *
     * @return 菜单项URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置菜单项指向的URL
     *
     * @param url 菜单项URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取菜单项绑定的类型列表
     *
     * @return 菜单项绑定的类型列表
     */
    public String[] getBindTypes() {
        // Returns the stored array itself, so edits by the caller change this item.
        return bindTypes;
    }

    /**
     * 设置菜单项绑定的类型列表
     *
     * @param bindTypes 菜单项绑定的类型列表
     */
    public void setBindTypes(String[] bindTypes) {
        this.bindTypes = bindTypes;
    }
}
