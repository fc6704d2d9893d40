package unnamed;

/**
 * Another name callers use for {@link NetworkErrorHelper}: the same static calls.
 */
public class NetErrorUtils extends NetworkErrorHelper {
}
