/*
 * Marker bean with no fields of its own; TitleDelegate matches rows by this type.
 */
package unnamed;

public class TitleItemBean extends BaseItemBean {

    public TitleItemBean() {
    }
}
