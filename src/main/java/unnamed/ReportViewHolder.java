/*
 * Binds one execution report row: message, time, a result text and a status icon from a
 * LogStatusBean. The result text is one clickable span whose color and underline depend on
 * getExecuteResult. For 0, and for any value other than 1 and 2, tapping it passes the bean to the
 * adapter's OnItemClickListener. The separator line is hidden on the last row.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.logs.adapter.LogsListAdapter;
import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;
import com.tuya.smart.uispecs.component.IconView;

/**
 * description 场景执行报表视图绑定ViewHolder
 */
public class ReportViewHolder extends RecyclerView.ViewHolder {

    private TextView timeText;
    private TextView contentText;
    private IconView tagIcon;
    private View lineView;
    private final TextView resultText;

    public ReportViewHolder(View view) {
        super(view);
        timeText = view.findViewById(R.id.tv_time);
        contentText = view.findViewById(R.id.tv_content);
        tagIcon = view.findViewById(R.id.iv_tag);
        lineView = view.findViewById(R.id.view_line);
        resultText = view.findViewById(R.id.tv_exec_result);

    }
    /**
     * 绑定场景执行报表元数据
     * @param isLast 是否最后一条
     */
    public void bindLog(final LogStatusBean log, boolean isLast, final LogsListAdapter.OnItemClickListener listener) {
        if(log == null){
            return;
        }
        if (isLast) {
            // INVISIBLE rather than GONE keeps the line's space, so the last row keeps the same
            // layout as the others.
            lineView.setVisibility(View.INVISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        contentText.setText(log.getExecuteMessage());
        timeText.setText(log.getDate());

        final int executeResult = log.getExecuteResult();
        int color;
        boolean isUnderLine;
        // Results 1 and 2 get the neutral color without underline. 0 and every other value get the
        // highlight color with underline, marking the text as tappable.
        switch (executeResult) {
            case 1:
            case 2:
                color = itemView.getContext().getResources().getColor(R.color.ty_theme_color_b3_n3);
                isUnderLine = false;
                break;

            case 0:
            default:
                color = itemView.getContext().getResources().getColor(R.color.ty_theme_color_m2);
                isUnderLine = true;
                break;
        }
        final int textColor = color;
        final boolean underline = isUnderLine;
        // A null result message becomes empty, so the span then covers zero characters.
        final String spanText = log.getExecResultMsg() == null ? "" : log.getExecResultMsg();

        /**
         * 将部分文本加入点击事件
         */
        SpannableString spannableString = new SpannableString(spanText);
        // spannableString is built from spanText, so the start index works out to 0 and the span
        // covers the whole text; for example, a 6-character message gets span [0, 6).
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textColor);
                ds.setUnderlineText(underline);
            }

            @Override
            public void onClick(View widget) {
                // Taps on results 1 and 2 do nothing. Any other result calls the listener, so it
                // must be non-null for those rows.
                if(executeResult == 1 || executeResult == 2){

                }else {
                    listener.onItemClick(log);
                }
            }
        }, spannableString.length() - spanText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
        resultText.setMovementMethod(LinkMovementMethod.getInstance());

        // The icon follows the same grouping as the color: a warning icon for the tappable 0 case,
        // a tick for 1 and 2.
        if (log.getExecuteResult() == 0) {
            tagIcon.setIcon(IconView.IconType.WARN, ThemeColors.ThemeColorPalette.getWarnColor());
        } else if (log.getExecuteResult() == 1 || log.getExecuteResult() == 2) {
            tagIcon.setIcon(IconView.IconType.TICK, ThemeColors.ThemeColorPalette.getTickColor());
        }
    }

    public static ReportViewHolder create(ViewGroup parent) {
        return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scene_item_log_report, parent, false));
    }
}
