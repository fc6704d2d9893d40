/*
 * Shows a scene's trigger conditions as rows, reusing RecommandTaskAdapter's view holder with the
 * recommendation item layout. setConditions copies the caller's list into the adapter's own list
 * and does not call any notify method itself. Each bind first resets visibility, then picks an
 * icon by entity type and then fills the title and content text by entity type. Device conditions
 * whose device is not found in the SDK's local data raise the missingDevice flag read through
 * isMissingDevice, and rows with a product id then show an add button that passes that id to the
 * listener from setRecommandListener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.main.adapter.RecommandTaskAdapter;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SceneConditionAdapter2 extends RecyclerView.Adapter {

    private Context context;

    private List<SceneCondition> conditions;

    private RecommandTaskAdapter.RecommandListener listener;

    /**
     * Only ever set to true, during binding, and never reset, not even by setConditions, so it
     * reflects only rows bound so far.
     */
    private boolean missingDevice = false;

    public SceneConditionAdapter2(Context context) {
        this.context = context;
        this.conditions = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the list empty; the caller's list itself is not kept.
     */
    public void setConditions(List<SceneCondition> conditions) {
        this.conditions.clear();
        if (null != conditions && !conditions.isEmpty()) {
            this.conditions.addAll(conditions);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always builds a RecommandViewHolder.
        bindItemViewHolder((RecommandTaskAdapter.RecommandViewHolder) holder, position);
    }

    public RecommandTaskAdapter.RecommandViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.scene_item_recommand, parent, false);
        return new RecommandTaskAdapter.RecommandViewHolder(root);
    }

    public void bindItemViewHolder(RecommandTaskAdapter.RecommandViewHolder viewHolder, int position) {
        final SceneCondition condition = conditions.get(position);
        // Holders are recycled, so each bind first resets add, title and content visibility before
        // the type branches below hide some of them again.
        viewHolder.addView.setVisibility(View.GONE);
        viewHolder.titleView.setVisibility(View.VISIBLE);
        viewHolder.contentView.setVisibility(View.VISIBLE);
        // Entity types 1, 7, 9, 11 and 13 are looked up as devices for the icon and the
        // missing-device check; their text is set further down.
        if (condition.getEntityType() == 1 || condition.getEntityType() == 11 || condition.getEntityType() == 9
            || condition.getEntityType() == 13 || condition.getEntityType() == 7) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(condition.getEntityId());
            if (null == deviceBean) {
                missingDevice = true;
            }
            // The test reads the adapter-wide flag, so once any row has lacked its device, every
            // later device row with a product id shows the add button, even when its own device
            // exists.
            if (missingDevice && !TextUtils.isEmpty(condition.getProductId())) {
                viewHolder.addView.setVisibility(View.VISIBLE);
                viewHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (null != listener) {
                            listener.onProductClick(condition.getProductId());
                        }
                    }
                });
            } else {
                viewHolder.addView.setVisibility(View.GONE);
            }
            // The icon falls back from the device's icon to the condition's product picture and
            // then to the built-in device drawable.
            if (null != deviceBean) {
                viewHolder.iconView.setImageURI(Uri.parse(deviceBean.getIconUrl()));
            } else if (!TextUtils.isEmpty(condition.getProductPic())) {
                viewHolder.iconView.setImageURI(condition.getProductPic());
            } else {
                viewHolder.iconView.setImageResource(R.drawable.scene_control_device_big);
            }
        } else if (condition.getEntityType() == 6) {
            viewHolder.iconView.setImageResource(R.drawable.scene_timer_big);
        } else if (99 == condition.getEntityType()) {
            viewHolder.iconView.setImageResource(R.drawable.scene_click_execute_big);
        } else {
            if (!TextUtils.isEmpty(condition.getIconUrl())) {
                viewHolder.iconView.setImageURI(Uri.parse(condition.getIconUrl()));
            } else {
                viewHolder.iconView.setImageResource(R.drawable.scene_condition_default);
            }
        }
        if (condition.getEntityType() == 6) {
            // A timer's expression holds a Map as its first element, with "time", "loops" and
            // "date" entries.
            List<Object> exprList = condition.getExpr();
            if (null != exprList && exprList.size() > 0) {
                String time = "";
                String repeatStr = "";
                String weekday = "";
                Map dest = (Map) exprList.get(0);
                time = (String) dest.get("time");
                weekday = (String) dest.get("loops");
                // "loops" is a seven-character day mask turned into display text by SceneUtils; an
                // empty mask leaves repeatStr empty.
                if (!TextUtils.isEmpty(weekday)) {
                    repeatStr = SceneUtils.getRepeatText(weekday);
                }
                // no repeat days: show the timer's date instead
                if (!TextUtils.isEmpty(repeatStr) && TextUtils.equals(weekday, "0000000")) {
                    // The stored date is parsed as yyyyMMdd and shown either with the localized
                    // month-day pattern or as MM/dd; if parsing fails, repeatStr keeps the repeat
                    // text.
                    try {
                        String date = (String) dest.get("date");
                        if (!TextUtils.isEmpty(date)) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                            Date d = dateFormat.parse(date);
                            String s1 = "";
                            if (DateUtils2.useMonthDayFormat()) {
                                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.scene_month_day));
                                s1 = sdf.format(d);
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                                s1 = sdf.format(d);
                            }
                            repeatStr = s1;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                viewHolder.titleView.setText(context.getString(R.string.timer));
                if (DateUtils2.is12HourFormat(context)) {
                    // When repeatStr is empty the content is blank, even though a time is present.
                    viewHolder.contentView.setText(!TextUtils.isEmpty(repeatStr) ? repeatStr + " " + TimeUtils.formatTimeAmPm(time) : "");
                } else {
                    viewHolder.contentView.setText(!TextUtils.isEmpty(repeatStr) ? repeatStr + " " + time : "");
                }
            }
        } else if (99 == condition.getEntityType()) {
            // Title is hidden here and for geofence rows; each bind makes it visible again first.
            viewHolder.titleView.setVisibility(View.GONE);
            // Type 99 shows only the click-to-run text under its icon.
            viewHolder.contentView.setText(R.string.scene_click_execute);
        } else if (10 == condition.getEntityType()) {
            // Type 10 is a geofence: the expression's first element is a List whose third entry is
            // the trigger type, where "enter" gives the arrive text and anything else the leave
            // text.
            viewHolder.iconView.setImageResource(R.drawable.scene_geofence_location_big);
            viewHolder.titleView.setVisibility(View.GONE);
            try {
                List<Object> expr = condition.getExpr();
                String triggerTypeDesc = "";
                if (null != expr && expr.size() > 0) {
                    List exprMap = (List) expr.get(0);
                    // With fewer than three entries the description stays empty, so the content
                    // starts with a space before the place title.
                    if (null != exprMap && exprMap.size() > 2) {
                        String triggerType = (String) exprMap.get(2);
                        triggerTypeDesc = TextUtils.equals(triggerType, "enter") ? context.getString(R.string.ty_geofence_arrive_desc) : context.getString(R.string.ty_geofence_leave_desc);
                    }
                }
                String geoTitle = "";
                ConditionExtraInfoBean extraInfo = condition.getExtraInfo();
                if (null != extraInfo && !TextUtils.isEmpty(extraInfo.getGeotitle())) {
                    geoTitle = extraInfo.getGeotitle();
                }
                viewHolder.contentView.setText(triggerTypeDesc + " " + geoTitle);
                viewHolder.contentView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (11 == condition.getEntityType()) {
            // Member names replace the title only when present; otherwise the title keeps its old
            // text.
            ConditionExtraInfoBean extraInfo = condition.getExtraInfo();
            if (null != extraInfo) {
                String members = extraInfo.getMembers();
                if (!TextUtils.isEmpty(members)) {
                    viewHolder.titleView.setText(members);
                }
            }
            if (TextUtils.isEmpty(condition.getExprDisplay())) {
                viewHolder.contentView.setVisibility(View.GONE);
            } else {
                viewHolder.contentView.setVisibility(View.VISIBLE);
            }
            viewHolder.contentView.setText(condition.getExprDisplay());
        } else if (9 == condition.getEntityType()) {
            viewHolder.contentView.setText(condition.getEntityName());
            ConditionExtraInfoBean extraInfo = condition.getExtraInfo();
            if (null != extraInfo) {
                String members = extraInfo.getMembers();
                if (!TextUtils.isEmpty(members)) {
                    viewHolder.titleView.setText(members);
                }
            }
            if (TextUtils.isEmpty(condition.getExprDisplay())) {
                viewHolder.contentView.setVisibility(View.GONE);
            } else {
                viewHolder.contentView.setVisibility(View.VISIBLE);
            }
            viewHolder.contentView.setText(condition.getExprDisplay());
        } else if (1 == condition.getEntityType()) {
            viewHolder.contentView.setText(condition.getEntityName());
            if (TextUtils.isEmpty(condition.getExprDisplay())) {
                viewHolder.titleView.setVisibility(View.GONE);
            } else {
                viewHolder.titleView.setVisibility(View.VISIBLE);
            }
            viewHolder.titleView.setText(condition.getExprDisplay());
        } else {
            // Other types show the entity name as the title and the expression as the content,
            // hiding the content when the expression is empty.
            viewHolder.titleView.setText(condition.getEntityName());
            if (TextUtils.isEmpty(condition.getExprDisplay())) {
                viewHolder.contentView.setVisibility(View.GONE);
            } else {
                viewHolder.contentView.setVisibility(View.VISIBLE);
            }
            viewHolder.contentView.setText(condition.getExprDisplay());
        }

    }

    public void setRecommandListener(RecommandTaskAdapter.RecommandListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    /**
     * True once any bound device row has lacked its local DeviceBean.
     */
    public boolean isMissingDevice() {
        return missingDevice;
    }
}
