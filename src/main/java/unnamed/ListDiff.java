/*
 * Cannot be instantiated; its only member is an abstract DiffUtil.Callback for subclasses to
 * implement.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * How an old list became a new one, item by item (DiffUtil's comparison).
 */
public final class ListDiff {

    private ListDiff() {
    }

    public abstract static class Callback extends DiffUtil.Callback {
    }
}
