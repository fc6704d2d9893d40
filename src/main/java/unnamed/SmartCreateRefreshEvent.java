/*
 * Empty class; only its type carries any meaning.
 */
package unnamed;

public class SmartCreateRefreshEvent {
}
