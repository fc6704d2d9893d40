package unnamed;

/**
 * Posted on the SDK event bus when the pages of an edited mesh group should close.
 */
public class PageCloseEvent2 {
}
