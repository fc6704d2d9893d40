/*
 * Dialog title view that shows the given text, larger and fake-bold when bold is set. Taps are
 * recorded with the tracker and forwarded to an optional listener. setTitle changes the text
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;

public class ExperienceTitleView extends DialogTitle {

    private String title;
    private boolean bold;
    private TextView titleView;
    private View.OnClickListener clickListener;

    public ExperienceTitleView(Context context, String title, boolean bold, View.OnClickListener clickListener) {
        // The super constructor inflates view. The fields must be set before initView, because
        // initView reads title and bold.
        super(context, AppResources8.layout.login_layout_experience_dialog_title);
        this.title = title;
        this.bold = bold;
        this.clickListener = clickListener;
        initView();
    }

    private void initView() {
        titleView = view.findViewById(AppResources8.id.tv_title);
        // A null or empty title leaves the layout's own text in place.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextPaint textPaint =titleView.getPaint();
        // 17 for bold titles and 14 otherwise. The size is in dp rather than sp, so it does not
        // follow the user's font scale.
        final int textSize = bold ? 17 : 14;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textPaint.setFakeBoldText(bold);
        ViewClickUtils.setOnClickListener(titleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setTitle(String title){
        if(titleView!=null){
            titleView.setText(title);
        }
    }
}
