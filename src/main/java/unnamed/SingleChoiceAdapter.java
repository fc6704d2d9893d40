/*
 * Shows a list of titles, each with a checkbox. Tapping a row flips that row's flag in
 * checkedStates and redraws only that row. The two lists are parallel and held by reference, so
 * getCheckedStates returns the caller's own list with the toggles applied. A tap never clears
 * other rows, so any number of rows can be checked at once.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> titles;
    /**
     * Must have at least as many entries as titles. The item count comes from titles alone, so a
     * shorter list fails when a row past its end is bound.
     */
    private List<Boolean> checkedStates;

    public SingleChoiceAdapter(List<String> titles, List<Boolean> checkedStates, Context context) {
        this.titles = titles;
        this.checkedStates = checkedStates;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoiceHolder((ChoiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public ChoiceViewHolder createChoiceHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView at inflate time.
        View view = View.inflate(context, R.layout.config_item_family_dialog_content_single_choice, null);
        ChoiceViewHolder holder = new ChoiceViewHolder(view);
        return holder;
    }

    public void bindChoiceHolder(final ChoiceViewHolder holder, final int position) {
        // The checkbox is not clickable, so taps reach the container listener, which owns the
        // toggle.
        holder.checkBox.setClickable(false);
        holder.textView.setText(titles.get(position));
        holder.textView.getLineCount();
        holder.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Checked rows use the title text color and unchecked rows use the description color.
        if (checkedStates.get(position)) {
            holder.checkBox.a(true, true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.uispecs_text_color_title));
        } else {
            holder.checkBox.a(false,true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.uispecs_text_color_desc));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                Boolean state = checkedStates.get(position);
                // Flips the flag and rebinds this row. The rebind runs bindChoiceHolder again,
                // which redraws the color and checkbox from the new value.
                checkedStates.set(position, !state);
                notifyItemChanged(position);
            }
        });
    }

    public List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Holds the container, text and checkbox views, looked up once per inflated row and reused on
     * every bind.
     */
    static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public CheckBoxWithAnim checkBox;
        public TextView textView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.rlContainer);
            textView = (TextView) itemView.findViewById(R.id.tv);
            checkBox = (CheckBoxWithAnim) itemView.findViewById(R.id.checkbox);
        }
    }
}
