/*
 * Shows a dialog page with a list of text choices, one of them checked, and reports the checked
 * index. The adapter keeps selectedIndex and a flag for each row in step. A tap moves the flag,
 * redraws the list, writes the choice back into the bean and then calls whichever listener type is
 * present. getData returns the adapter's selected index, which the click handler also reports.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class SingleChoicePage extends DialogContent {
    protected ChoiceAdapter adapter;
    private RecyclerView choiceList;
    private ContentTypeSingleChooseBean chooseBean;
    private IDialogListener listener;

    public SingleChoicePage(Context context, ContentTypeSingleChooseBean contentTypeSingleChooseBean, IDialogListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_list, null);
        this.chooseBean = contentTypeSingleChooseBean;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        choiceList = view.findViewById(Res.Id.rv_text);
        choiceList.setLayoutManager(new LinearLayoutManager(context.get()));
        // The bean's current choice is passed in as the starting selection, so the initial check
        // mark comes from chooseItem.
        adapter = new ChoiceAdapter(chooseBean.getItems(), chooseBean.getChooseItem(), context.get());
        choiceList.setAdapter(adapter);
    }

    @Override
    public Object getData() {
        // Returns a boxed Integer. The click handler unboxes it with an int cast to compare it
        // with getFirst.
        return adapter.getSelectedIndex();
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RelativeLayout layout;
        public CheckBoxWithAnim checkBox;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(Res.Id.rl);
            label = itemView.findViewById(Res.Id.tv);
            checkBox = itemView.findViewById(Res.Id.checkbox);
        }
    }

    public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
        /**
         * Can be an index that matches no row, such as -1. No flag is set then, but the value is
         * kept and returned by getData.
         */
        private int selectedIndex;
        private boolean[] selectedFlags;
        private String[] items;
        private Context context;

        public ChoiceAdapter(String[] items, int index, Context context) {
            this.items = items;
            // There is one flag per item, so the adapter's length checks compare against the item
            // count.
            selectedFlags = new boolean[items.length];
            setSelectedIndex(index);
            this.context = context;
        }

        /**
         * 设置选择
         *
         * @param index
         */
        public void setSelectedIndex(int index) {
            // Sets the flag for index and clears every other flag. It does not redraw the list, so
            // a call after the list is shown needs notifyDataSetChanged.
            this.selectedIndex = index;
            for (int i = 0; i < items.length; i++) {
                if (i == index) {
                    selectedFlags[i] = true;
                } else if (selectedFlags[i]) {
                    selectedFlags[i] = false;
                }
            }
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(context, Res.Layout.uipsecs_item_family_dialog_content_single_choice, null);
            return new ChoiceViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ChoiceViewHolder holder, final int position) {
            // Holders are reused, so every bind sets the text, the colour and the false call again
            // before the true call for a flagged row. Without that reset, a reused row could show
            // an earlier row's state.
            holder.checkBox.setClickable(false);
            holder.label.setText(items[position]);
            holder.checkBox.a(false, false);
            holder.label.setTextColor(context.getResources().getColor(Res.Color2.uispecs_text_color_title));
            if (selectedFlags[position]) {
                holder.checkBox.a(true, false);
            }

            ViewClickUtils.setOnClickListener(holder.layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Returns early when the tapped row is already selected, or when selectedIndex
                    // is at or past the flag array's end. A selectedIndex of -1 passes this check,
                    // so the first tap still selects a row.
                    if (selectedFlags.length <= selectedIndex || selectedIndex == position) {
                        return;
                    }
                    if (selectedFlags.length > position) {
                        // With no earlier selection (-1) there is no flag to clear, and the index
                        // would fail as an array index.
                        if (selectedIndex >= 0) {
                            selectedFlags[selectedIndex] = false;
                        }
                        selectedFlags[position] = true;
                        // Redraws from the flags, which are already updated. selectedIndex is set
                        // just after, but bind reads only the flags.
                        notifyDataSetChanged();
                        selectedIndex = position;
                        chooseBean.setChooseItem(selectedIndex);
                        // The current object is stored only when the new index differs from the
                        // bean's getFirst value; otherwise it is cleared to null. Example: if
                        // getFirst is 2, tapping row 2 clears it and tapping row 3 stores 3.
                        if (chooseBean.getFirst() != ((int) getData())) {
                            chooseBean.setCurrentObject(getData());
                        } else {
                            chooseBean.setCurrentObject(null);
                        }
                        if (listener != null) {
                            // The listener checks run in order and only the first matching type is
                            // called.
                            if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                                ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(chooseBean.getPosition(), getData());
                            } else if (listener instanceof FamilyDialogUtils.SingleChooseConfirmAndCancelListener) {
                                ((FamilyDialogUtils.SingleChooseConfirmAndCancelListener) listener).onChoose(getData());
                            } else if (listener instanceof BooleanConfirmAndCancelListener) {
                                ((BooleanConfirmAndCancelListener) listener).onConfirm(getData());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
    }
}
