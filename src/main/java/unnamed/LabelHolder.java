/*
 * A mutable holder for one String label, which stays null until it is assigned.
 */
package unnamed;

public class LabelHolder {

    public String label;
}
