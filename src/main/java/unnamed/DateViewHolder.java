/*
 * Binds one date header row of the log list: the day, the month name and the weekday of a
 * LogStatusBean go into three TextViews of the scene_item_log_data layout. create inflates the
 * row, and the constructor looks up the views once. bindDate can then be called again each time
 * the holder is recycled for another row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;

/**
 * description 日期绑定ViewHolder
 */
public class DateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Weekday text, filled from getWeekend; all three views are looked up once in the constructor,
     * not on every bind.
     */
    TextView weekendText;
    TextView dayText;
    TextView monthText;

    public DateViewHolder(View view) {
        super(view);
        weekendText = view.findViewById(R.id.tv_weekend);
        dayText = view.findViewById(R.id.tv_day);
        monthText = view.findViewById(R.id.tv_month);
    }
    /**
     * 绑定日期元数据
     */
    public void bindDate(LogStatusBean log) {
        // The row shows either a full date or nothing: if the day is missing, or the month is null
        // or empty, all three views are cleared, so a recycled holder never keeps the previous
        // row's date.
        if (log.getDay() != null && log.getMonth() != null && !TextUtils.isEmpty(log.getMonth())) {
            dayText.setText(log.getDay());
            setMonthText(itemView.getContext(), monthText, log.getMonth());
            weekendText.setText(log.getWeekend());
        } else {
            dayText.setText("");
            monthText.setText("");
            weekendText.setText("");
        }
    }
    /**
     * 设置月份文本
     */
    public void setMonthText(Context context, TextView tv, String month) {
        String resultMonth = "";
        // Only two-digit, zero-padded strings match: "03" gives the March string, while "3" or
        // "13" falls to default and the view is set to an empty string.
        switch (month) {
            case "01":
                resultMonth = context.getString(R.string.message_center_jan);
                break;
            case "02":
                resultMonth = context.getString(R.string.message_center_feb);
                break;
            case "03":
                resultMonth = context.getString(R.string.message_center_mar);
                break;
            case "04":
                resultMonth = context.getString(R.string.message_center_apr);
                break;
            case "05":
                resultMonth = context.getString(R.string.message_center_may);
                break;
            case "06":
                resultMonth = context.getString(R.string.message_center_jun);
                break;
            case "07":
                resultMonth = context.getString(R.string.message_center_jul);
                break;
            case "08":
                resultMonth = context.getString(R.string.message_center_aug);
                break;
            case "09":
                resultMonth = context.getString(R.string.message_center_sep);
                break;
            case "10":
                resultMonth = context.getString(R.string.message_center_oct);
                break;
            case "11":
                resultMonth = context.getString(R.string.message_center_nov);
                break;
            case "12":
                resultMonth = context.getString(R.string.message_center_dec);
                break;
            default:
        }
        tv.setText(resultMonth);
    }

    public static DateViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; passing parent
        // still lets the layout's root params be resolved.
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scene_item_log_data, parent, false));
    }

}
