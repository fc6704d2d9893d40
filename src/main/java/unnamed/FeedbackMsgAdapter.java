/*
 * Adapter for a chat-style list of feedback messages. Each row shows either the user's bubble with
 * the current user's head picture (type 0) or the admin's bubble (any other type). A time header
 * is added when the message starts the list or comes more than timeGapThreshold ctime units after
 * the one before. The list passed to the constructor is held by reference, and setMessages refills
 * that held list in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;

public class FeedbackMsgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<FeedbackMsgBean> messages;

    /**
     * Compared against the difference between neighbouring ctime values, in the same units as
     * ctime.
     */
    private int timeGapThreshold = 300;

    public FeedbackMsgAdapter(Context context, ArrayList<FeedbackMsgBean> feedbackMsgBeans) {

        messages = feedbackMsgBeans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setMessages(ArrayList<FeedbackMsgBean> messages) {
        // The incoming list is copied before clearing, so passing the adapter's own list does not
        // empty it before addAll.
        ArrayList<FeedbackMsgBean> incoming = new ArrayList<>(messages);
        if (this.messages != null) {
            this.messages.clear();
        } else {
            this.messages = new ArrayList<>();
        }
        this.messages.addAll(incoming);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(ResIds.layout.personal_feedback_msg_item, viewGroup, false);
        }

        TextView timeTextView = (TextView) ViewHolderUtils.findView(view, ResIds.id.time);
        RelativeLayout userRl = (RelativeLayout) ViewHolderUtils.findView(view, ResIds.id.user);
        RelativeLayout adminRl = (RelativeLayout) ViewHolderUtils.findView(view, ResIds.id.admin);
        TextView userTextView = (TextView) ViewHolderUtils.findView(view, ResIds.id.user_text);
        TextView adminTextView = (TextView) ViewHolderUtils.findView(view, ResIds.id.admin_text);
        SimpleDraweeView hPic = (SimpleDraweeView) ViewHolderUtils.findView(view, ResIds.id.user_headpic);

        FeedbackMsgBean bean = messages.get(i);
        String timeString = null;
        if (needsTimeHeader(i)) {
            timeString = DateUtils2.formatTime(bean.getCtime() * 1000L, "MM-dd HH:mm");
            if (timeString != null) {
                timeTextView.setText(timeString);
            }
        }
        // Rows are recycled, so visibility is set on every bind. The header is also hidden when
        // formatTime returns null.
        timeTextView.setVisibility(timeString != null ? View.VISIBLE : View.GONE);

        if (bean.getType() == 0) {
            adminRl.setVisibility(View.GONE);
            userRl.setVisibility(View.VISIBLE);
            userTextView.setText(bean.getContent());
            hPic.setImageURI(TuyaHomeSdk.getUserInstance().getUser().getHeadPic());
        } else {
            userRl.setVisibility(View.GONE);
            adminRl.setVisibility(View.VISIBLE);
            adminTextView.setText(bean.getContent());
        }
        return view;
    }

    /**
     * Row 0 always gets a header. Example: ctimes 1000 then 1400 differ by 400, which is greater
     * than 300, so a header shows; 1000 then 1300 differ by exactly 300, which is not greater, so
     * none does.
     */
    private boolean needsTimeHeader(int index) {
        return index == 0 || (timeGapThreshold < (messages.get(index).getCtime() - messages.get(index - 1).getCtime()));
    }
}
