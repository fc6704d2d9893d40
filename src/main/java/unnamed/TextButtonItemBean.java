/*
 * Bean type that lets TextButtonDelegate claim these rows; it adds nothing to BaseItemBean.
 */
package unnamed;

public class TextButtonItemBean extends BaseItemBean {
}
