/*
 * Base item bean with one extra text field, subtitle3, shown as a row's subtitle.
 */
package unnamed;

public class SubtitleItemBean extends BaseItemBean{
    private String subtitle3;

    public String getSubtitle3() {
        return subtitle3;
    }

    public void setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
    }
}
