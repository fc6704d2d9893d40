package unnamed;

/**
 * The older settings list's gap row under the name its funcs use.
 */
public class SpaceItem extends SpaceItem2 {
}
