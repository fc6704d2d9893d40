package unnamed;

/**
 * Posted on the app's event bus after devices were shared with someone; the sent-shares list
 * reloads on it.
 */
public class ShareSuccessEvent {
}
