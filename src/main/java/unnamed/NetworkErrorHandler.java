package unnamed;

/**
 * The name most callers use for {@link NetworkErrorHelper}: the same static handleNetworkError /
 * getErrorMessage calls.
 */
public class NetworkErrorHandler extends NetworkErrorHelper {
}
