/*
 * Adapter for the list of feedback conversations. Each row shows a conversation's title, content
 * and date time text, with a divider under every row but the last. Rows are recycled through a
 * ViewHolder kept in the view's tag, so the child views are looked up once per inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuya.smart.feedback.base.bean.FeedbackTalkBean;

import java.util.ArrayList;

public class FeedbackTalkAdapter extends BaseAdapter {

    public static final String TAG = FeedbackTalkAdapter.class.getSimpleName();
    private final Context context;
    private LayoutInflater inflater;
    private ArrayList<FeedbackTalkBean> talks;

    @Override
    public int getCount() {
        return talks.size();
    }

    @Override
    public Object getItem(int i) {
        return getTalk(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public FeedbackTalkAdapter(Context context,
            ArrayList<FeedbackTalkBean> feedbackTalkBeens) {

        this.context = context;
        this.talks = feedbackTalkBeens;
        // The inflater is taken once from the context's system service and reused by every getView
        // call.
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the old list before replacing it, unless it is the same list, so a caller still
     * holding that list sees it emptied. The new list is then kept by reference.
     */
    public void setTalks(ArrayList<FeedbackTalkBean> talks) {
        if (this.talks != null && this.talks != talks) {
            this.talks.clear();
        }
        this.talks = talks;
    }

    public
    FeedbackTalkBean getTalk(int i) {
        return talks.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row gets its ViewHolder stored as the tag; a recycled row reuses the holder set
        // when it was inflated.
        if (view == null) {
            view = inflater.inflate(ResIds.layout.personal_feedback_type_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FeedbackTalkBean bean = getTalk(i);
        holder.messageView.setText(bean.getContent());
        holder.titleView.setText(bean.getTitle());
        String time = bean.getDateTime();

        // The divider is set in both branches, since a recycled row may have hidden it earlier as
        // the last row. Example: with 3 talks, rows 0 and 1 show it and row 2 does not.
        if (i == talks.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);

        }
        holder.timeView.setText(time);
        return view;
    }

    /**
     * Holds the four views of one row, found once by id when the row is inflated.
     */
    public static class ViewHolder {
        TextView timeView;
        TextView titleView;
        TextView messageView;
        View dividerView;

        public ViewHolder(View view) {
            timeView = (TextView) view.findViewById(ResIds.id.tv_time);
            titleView = (TextView) view.findViewById(ResIds.id.tv_message_title);
            messageView = (TextView) view.findViewById(ResIds.id.tv_message);
            dividerView = view.findViewById(ResIds.id.line_long);
        }
    }
}
