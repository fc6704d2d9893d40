/*
 * Adapter for a flat list of FeedbackTypeViewBean rows in which group headers and selectable sub
 * items are mixed. Every row inflates the same layout, which holds both header and sub item views.
 * getView hides all of them and then shows only what the bean's type needs, through
 * bindGroupHeader or bindSubItem. For a sub item, place picks the divider: 1 gives the medium line
 * and any other value the long line.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuya.smart.feedback.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

public class FeedbackTypeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<FeedbackTypeViewBean> types;

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return getTypeItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public FeedbackTypeAdapter(Context context,
            ArrayList<FeedbackTypeViewBean> list) {
        this.types = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the old list when a different one is given, so a caller still holding it sees it
     * emptied. The new list is kept by reference, and passing the same list leaves its contents
     * untouched.
     */
    public void setTypes(ArrayList<FeedbackTypeViewBean> types) {
        if (this.types != null && this.types != types) {
            this.types.clear();
        }
        this.types = types;
    }

    public FeedbackTypeViewBean getTypeItem(int position) {
        return types.get(position);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        View currentView;
        if (converView == null) {
            currentView = inflater.inflate(ResIds.layout.personal_listview_feedback_type, parent, false);
        } else {
            currentView = converView;
        }

        View titleTextView = ViewHolderUtils.findView(currentView, ResIds.id.tv_title);
        View feedbackTypeLayout = ViewHolderUtils.findView(currentView, ResIds.id.rl_feedback_type);
        View lineMedium = ViewHolderUtils.findView(currentView, ResIds.id.line_long_medium);
        View lineLong = ViewHolderUtils.findView(currentView, ResIds.id.line_long);
        View lineTitleText = ViewHolderUtils.findView(currentView, ResIds.id.tv_feedback_type_title);
        // All five views are hidden first because rows are recycled; otherwise a header row reused
        // as a sub item would keep its title and line visible.
        titleTextView.setVisibility(View.GONE);
        feedbackTypeLayout.setVisibility(View.GONE);
        lineMedium.setVisibility(View.GONE);
        lineLong.setVisibility(View.GONE);
        lineTitleText.setVisibility(View.GONE);

        FeedbackTypeViewBean bean = getTypeItem(position);
        // type 0 is a group header, anything else a selectable sub item
        if (bean.getType() == 0) {
            currentView = bindGroupHeader(currentView, bean);
        } else {
            currentView = bindSubItem(currentView, bean);
        }
        return currentView;
    }

    private View bindSubItem(View currentView, FeedbackTypeViewBean bean) {
        View layout = ViewHolderUtils.findView(currentView, ResIds.id.rl_feedback_type);
        layout.setVisibility(View.VISIBLE);

        int place = bean.getPlace();
        // Example: in a group of two items the first has place 1 and shows the medium line, and
        // the last has place 2 and shows the long line.
        if (place == 1) {
            View view = ViewHolderUtils.findView(currentView, ResIds.id.line_long_medium);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = ViewHolderUtils.findView(currentView, ResIds.id.line_long);
            view.setVisibility(View.VISIBLE);
        }

        TextView textView = (TextView) ViewHolderUtils.findView(currentView, ResIds.id.tv_feedback_type_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(bean.getTitle());
        // The content description is only set when the bean carries one, such as the marker put on
        // one sub item for automated tests.
        if (!TextUtils.isEmpty(bean.getContentDescription())) {
            currentView.setContentDescription(bean.getContentDescription());
        }
        return currentView;
    }

    /**
     * Shows the title and the long line; the sub item layout and its title stay hidden, as getView
     * left them.
     */
    private View bindGroupHeader(View currentView, FeedbackTypeViewBean bean) {
        TextView titleView = (TextView) ViewHolderUtils.findView(currentView, ResIds.id.tv_title);
        View line = ViewHolderUtils.findView(currentView, ResIds.id.line_long);
        line.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(bean.getTitle());
        return currentView;
    }
}
