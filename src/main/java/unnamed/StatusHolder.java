/*
 * Plain mutable pair of display text and an enabled flag.
 */
package unnamed;

public class StatusHolder {
    public String text;

    public boolean enabled;
}
