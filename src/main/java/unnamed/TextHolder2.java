/*
 * A mutable holder for one String text field, which stays null until it is assigned.
 */
package unnamed;

public class TextHolder2 {

    public String text;
}
