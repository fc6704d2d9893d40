/*
 * Adds only a three-value check state to ToggleItem: none, on or off.
 */
package unnamed;

/**
 * The older settings list's titled row with a text and a check state, under the name its funcs
 * use.
 */
public class NamedRowItem extends ToggleItem {

    public enum CheckState {
        NONE, ON, OFF
    }
}
