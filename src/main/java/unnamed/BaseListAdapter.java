/*
 * Builds its own DelegatesManager and hands it to ListDelegationAdapter. It also keeps the manager
 * in delegatesManager, so subclasses add delegates to the same manager that picks each row's view
 * type and binds it.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row drawn by the delegate added to
 * delegatesManager that claims it.
 */
public class BaseListAdapter<T extends List<?>> extends ListDelegationAdapter<T> {

    /** The delegates manager; a(delegate) adds a delegate. */
    public static class DelegatesManager<T> extends AdapterDelegatesManager<T> {

        /**
         * Returns the manager itself, so adds can be chained.
         */
        public DelegatesManager<T> a(com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T> delegate) {
            addDelegate(delegate);
            return this;
        }

        /**
         * Also takes a delegate typed over a wider item type (the camera settings rows are
         * delegates over Object, each telling its row by the item at the position).
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public AdapterDelegatesManager<T> addDelegate(com.hannesdorfmann.adapterdelegates4.AdapterDelegate delegate) {
            // The item type is not checked here; the delegate is stored exactly as given.
            return super.addDelegate(delegate);
        }
    }

    protected final DelegatesManager<T> delegatesManager;

    public BaseListAdapter() {
        this(new DelegatesManager<T>());
    }

    /**
     * This constructor is private so that the manager passed to the superclass and the one kept in
     * the field are always the same object.
     */
    private BaseListAdapter(DelegatesManager<T> manager) {
        super(manager);
        this.delegatesManager = manager;
    }
}
