package unnamed;

/**
 * The older settings list's switch row under the name its funcs use.
 */
public class SwitchItem extends SwitchItem2 {
}
