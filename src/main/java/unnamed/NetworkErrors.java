package unnamed;

/** The app's network error display (NetworkErrorHandler) under the name the scene pages use. */
public class NetworkErrors extends NetworkErrorHandler {
}
