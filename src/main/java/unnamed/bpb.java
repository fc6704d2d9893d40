package unnamed;

/**
 * Row delegate of the camera settings lists: a delegate over the whole item list, told apart by
 * the item at the position.
 */
public abstract class bpb extends AdapterDelegate<Object> {
}
