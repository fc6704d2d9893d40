/*
 * Menu item bean that adds an image source: a drawable resource id, where 0 means none, and a web
 * URL.
 */
package unnamed;

public class MenuImageItemBean extends ClickableItemBean{
    private int imageRes;
    private String imageUrl;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
