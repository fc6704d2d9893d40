package unnamed;

/**
 * One kind of row of a delegating list adapter (see BaseListAdapter); the AdapterDelegates
 * library's delegate.
 */
public abstract class AdapterDelegate<T> extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T> {
}
