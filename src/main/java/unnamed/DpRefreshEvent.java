/*
 * Marker type with no fields, posted by DpEventPoster.postRefresh. Subscribers react to its type
 * alone.
 */
package unnamed;

public class DpRefreshEvent {

}
