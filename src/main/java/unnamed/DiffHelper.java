/*
 * Runs DiffUtil's comparison on the calling thread and keeps its outcome in a small holder. The
 * holder's only job is to push the computed inserts, removals, moves and changes to a RecyclerView
 * adapter, so only changed rows are rebound.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outcome of comparing a room's old and new device lists; hands only the changed rows to an adapter.
 */
public final class DiffHelper {

    private DiffHelper() {
    }

    public static Result calculate(DiffUtil.Callback callback) {
        return new Result(DiffUtil.calculateDiff(callback));
    }

    public static final class Result {

        private final DiffUtil.DiffResult diffResult;

        Result(DiffUtil.DiffResult diffResult) {
            this.diffResult = diffResult;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            diffResult.dispatchUpdatesTo(adapter);
        }
    }
}
