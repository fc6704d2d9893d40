/*
 * Shows an array of strings as a vertical RecyclerView list inside the dialog content view and
 * reports the tapped position to a listener. The shorter constructors pass -1 as the selected
 * index and false for clearable, then defer to the five-argument constructor. That constructor
 * copies the items, stores the settings and builds the list. A tap calls onConfirm with the
 * position, then dismisses the dialog once.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.TextAdapter;

public class ListDialogContent2 extends DialogContent {
    // 选中项的索引
    private int selectedIndex;
    private String[] items;
    private BooleanConfirmAndCancelListener listener;
    private RecyclerView recyclerView;
    private TextAdapter adapter;
    private boolean clearable;

    public ListDialogContent2(Context context, String[] items, BooleanConfirmAndCancelListener listener) {
        this(context, items, -1, listener);
    }

    public ListDialogContent2(Context context, String[] items, boolean clearable, BooleanConfirmAndCancelListener listener) {
        this(context, items, -1, clearable, listener);
    }

    public ListDialogContent2(Context context, String[] items, int selectedIndex, BooleanConfirmAndCancelListener listener) {
        this(context, items, selectedIndex, false, listener);
    }

    public ListDialogContent2(Context context, String[] items, int selectedIndex, boolean clearable, BooleanConfirmAndCancelListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_list, null);
        // Copies the array, so later writes to the caller's array do not change the list shown
        // here.
        this.items = items.clone();
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        this.clearable = clearable;
        // Runs last because it reads view and context, which the super constructor sets, and the
        // fields assigned above.
        initViews();
    }

    private void initViews() {
        recyclerView = view.findViewById(Res.Id.rv_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.get()));
        adapter = new TextAdapter(items, context.get(), selectedIndex, clearable);
        recyclerView.setAdapter(adapter);
        adapter.setItemClick(new TextAdapter.ItemClick() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    listener.onConfirm(position);
                }
                // Setting dialog to null after dismissing means later taps still reach the
                // listener but skip the dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

}
