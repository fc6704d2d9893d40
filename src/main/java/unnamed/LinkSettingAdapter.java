/*
 * Builds one row per data point of a linked device and lets the user pair each row with a data
 * point of the main device, then hands the pairs back to the caller. The constructor parses both
 * devices' schemas. setLinkInfo then sorts both id lists by their switch index, builds the name
 * choices and loads the saved pairing map, and rows are bound from that state. Tapping a row opens
 * a single-choice dialog whose options are the main names not taken by other rows. The choice is
 * written back into linkDpIdMap, which getLinkedDpIds later inverts into main-to-linked pairs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.view.LinkSwitch;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkSettingAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Parsed schemas of the main and linked device; they stay empty when the device is not found.
     */
    private List<SchemaBean> deviceSchemas = new ArrayList<>();
    private List<SchemaBean> linkedDeviceSchemas = new ArrayList<>();
    /**
     * Choice labels for the dialog: one name per main data point in sorted order, followed by the
     * cancel text.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Maps a main dp id to its shown name; the cancel text also maps to itself so a cancel value
     * in linkDpIdMap resolves to the cancel label.
     */
    private Map<String, String> dpIdToName = new HashMap<>();
    private List<String> mainDpIds = new ArrayList<>();
    private List<String> linkDpIds = new ArrayList<>();
    /**
     * Keyed by linked dp id; the value is a main dp id, or the cancel text when the row is
     * unpaired.
     */
    private Map<String, String> linkDpIdMap = new HashMap<>();
    /**
     * Per adapter position, whether the row is currently paired; it decides whether the cancel
     * option is offered.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private Map<String, String> dpNameMap = new HashMap<>();
    private String cancelText;
    private int linkSwitchCount;
    private int mainSwitchCount;

    public LinkSettingAdapter(Context context, String deviceId, String linkedDeviceId) {
        this.context = context;

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean != null) {
            deviceSchemas = JSON.parseArray(deviceBean.getSchema(), SchemaBean.class);
            if (deviceBean.getDpName() != null) {
                dpNameMap = deviceBean.getDpName();
            }
        }

        DeviceBean linkedDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(linkedDeviceId);
        if (linkedDeviceBean != null) {
            linkedDeviceSchemas = JSON.parseArray(linkedDeviceBean.getSchema(), SchemaBean.class);
        }

        cancelText = context.getString(R.string.link_cancel);
    }

    /**
     * Renames main-device schemas by id. Names are copied into the choice lists in setLinkInfo, so
     * this only changes what is shown if called before it.
     */
    public void updateSchemaNames(HashMap<String, String> names) {
        if (names == null) {
            return;
        }

        for (SchemaBean schema : deviceSchemas) {
            if (names.containsKey(schema.getId())) {
                schema.setName(names.get(schema.getId()));
            }
        }
    }

    public void setLinkInfo(LinkInfoBean info) {
        // Both comma-separated id strings are needed; if either is missing nothing is built and
        // the item count keeps its previous value.
        if (info.getDpIds() == null || info.getSubDpIds() == null) {
            return;
        }

        mainDpIds = sortIdsByCode(Arrays.asList(info.getDpIds().split(",")), deviceSchemas);
        mainSwitchCount = mainDpIds.size();

        // A main id with no matching schema gets no name and no entry in selectedNames.
        for (int i = 0; i < mainDpIds.size(); i++) {
            for (SchemaBean schema : deviceSchemas) {
                if (schema.getId().equals(mainDpIds.get(i))) {
                    // Prefer the device's custom dp name over the schema name
                    String customName = dpNameMap.get(mainDpIds.get(i));
                    if (!TextUtils.isEmpty(customName)) {
                        selectedNames.add(customName);
                        dpIdToName.put(mainDpIds.get(i), customName);
                    } else {
                        selectedNames.add(schema.getName());
                        dpIdToName.put(mainDpIds.get(i), schema.getName());
                    }
                }
            }
        }

        // The cancel entry goes last so it appears at the end of the dialog list.
        dpIdToName.put(cancelText, cancelText);
        selectedNames.add(cancelText);
        linkDpIds = sortIdsByCode(Arrays.asList(info.getSubDpIds().split(",")), linkedDeviceSchemas);
        linkSwitchCount = linkDpIds.size();
        // The saved pairing arrives as a JSON object string; a null parse result is replaced by an
        // empty map so binding can read it.
        linkDpIdMap = JSON.parseObject(info.getDpIdMap(), Map.class);
        if (linkDpIdMap == null) {
            linkDpIdMap = new HashMap<>();
        }

        notifyDataSetChanged();
    }

    /**
     * Orders ids by the number in their schema's switch_N code. Example: ids ["3", "1"] where
     * schema 3 is switch_2 and schema 1 is switch_1 gives indices [2, 1], sorted [1, 2], result
     * ["1", "3"]. If any matched schema has no number after its prefix, the input list is returned
     * unchanged; ids with no schema are left out of the sorted result.
     */
    private List<String> sortIdsByCode(List<String> ids, List<SchemaBean> schemas) {
        List<Integer> codeIndexList = new ArrayList<>();

        for (int i = 0; i < ids.size(); i++) {
            for (SchemaBean schema : schemas) {
                if (schema.getId().equals(ids.get(i))) {
                    int code = parseSwitchIndex(schema.code);
                    if (code != -1) {
                        codeIndexList.add(code);
                    } else {
                        return ids;
                    }
                }
            }
        }

        Collections.sort(codeIndexList);
        List<String> sortedIds = new ArrayList<>();
        for (int index : codeIndexList) {
            for (SchemaBean schema : schemas) {
                // Rebuilds the code from the index to find the id again, which relies on codes of
                // the form switch_N.
                if (schema.getCode().equals("switch_" + index)) {
                    sortedIds.add(schema.getId());
                }
            }
        }
        return sortedIds;
    }

    /**
     * Drops the first seven characters, the length of the switch_ prefix, and parses the rest:
     * switch_3 gives 3, while a code of seven characters or fewer leaves an empty string and gives
     * -1.
     */
    private int parseSwitchIndex(String code) {
        StringBuffer buffer = new StringBuffer(code);
        buffer.delete(0, 7);
        String indexStr = buffer.toString();
        return indexStr.isEmpty() ? -1 : Integer.parseInt(indexStr);
    }

    public LinkItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.panel_link_setting_item, parent, false);
        LinkItemHolder holder = new LinkItemHolder(itemView);
        // Both switch widgets are sized to the number of dp ids on their side; with zero ids they
        // are left as inflated.
        if (linkSwitchCount > 0) {
            holder.linkSwitch.setSwitchNum(linkSwitchCount);
        }
        if (mainSwitchCount > 0) {
            holder.mainSwitch.setSwitchNum(mainSwitchCount);
        }
        return holder;
    }

    public void bindItemHolder(LinkItemHolder holder, int position) {
        // Reads state by the holder's current adapter position rather than the position argument.
        final String linkDpId = linkDpIds.get(holder.getAdapterPosition());

        // Switch positions are 1-based, so row 0 opens position 1; the main switch gets 0 when the
        // row is unpaired.
        holder.linkSwitch.setOpenPosition(holder.getAdapterPosition() + 1);
        String mainDpId = linkDpIdMap.get(linkDpIds.get(holder.getAdapterPosition()));

        if (!TextUtils.isEmpty(mainDpId)) {
            holder.linkIcon.setVisibility(View.VISIBLE);
            // indexOf gives -1 for an id not among the main ids, which becomes position 0.
            holder.mainSwitch.setOpenPosition(mainDpIds.indexOf(mainDpId) + 1);
            String mainName = dpIdToName.get(mainDpId);
            holder.nameView.setTitleAndSubtitle(context.getString(R.string.link_main) + ":", mainName);
            checkedStates.put(holder.getAdapterPosition(), true);
        } else {
            holder.linkIcon.setVisibility(View.GONE);
            holder.mainSwitch.setOpenPosition(0);
            String notLinkText = context.getString(R.string.not_link);
            holder.nameView.setTitleAndSubtitle(context.getString(R.string.link_main) + ":", notLinkText);
            // Unpaired rows are written into the map with the cancel value, so after binding every
            // shown linked id has an entry.
            linkDpIdMap.put(linkDpId, cancelText);
            checkedStates.put(holder.getAdapterPosition(), false);
        }

        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // The row's paired flag chooses the option list: a paired row keeps the cancel
                // option, an unpaired one does not.
                showLinkChooser(holder, linkDpId, holder.getAdapterPosition(), getAvailableNames(checkedStates.get(holder.getAdapterPosition())), location);
            }
        });
    }

    private void showLinkChooser(final LinkItemHolder holder, final String linkDpId, final int position, final List<String> names, int[] location) {
        // With no options left, only an informational dialog is shown.
        if (names == null || names.size() == 0) {
            FamilyDialogUtils.a(context, "", context.getString(R.string.link_switch_empty), new FamilyDialogUtils.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                }
            });
            return;
        }

        ContentViewPagerBean viewPagerBean = new ContentViewPagerBean();
        viewPagerBean.setTitle(context.getString(R.string.link_main));
        viewPagerBean.setShowFooter(true);
        viewPagerBean.setContentType(ContentTypeEnum.TYPE_SINGLECHOOSE);

        ContentTypeSingleChooseBean chooseBean = new ContentTypeSingleChooseBean();
        chooseBean.setItems(names.toArray(new String[0]));
        viewPagerBean.setContentTypeViewBean(chooseBean);

        List<ContentViewPagerBean> dialogBeans = new ArrayList<>();
        dialogBeans.add(viewPagerBean);

        ContentDialogUtils.showContentDialog(context, dialogBeans, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object selectedIndex) {
                try {
                    // The dialog reports the chosen option as an index into names; a failed cast
                    // or lookup is caught below and leaves the row as it was.
                    int index = (Integer) selectedIndex;
                    String selectedName = names.get(index);
                    if (selectedName.equals(cancelText)) {
                        holder.linkIcon.setVisibility(View.GONE);
                        holder.mainSwitch.setOpenPosition(0);
                        holder.nameView.setTitleAndSubtitle(R.string.link_main, R.string.not_link);
                        linkDpIdMap.put(linkDpId, cancelText);
                        checkedStates.put(position, false);
                    } else {
                        holder.linkIcon.setVisibility(View.VISIBLE);
                        holder.nameView.setTitleAndSubtitle(context.getString(R.string.link_main), selectedName);
                        checkedStates.put(position, true);
                        // Finds the main id by its shown name and records it as this row's pair,
                        // moving the main switch to that id's 1-based position.
                        for (Map.Entry<String, String> entry : dpIdToName.entrySet()) {
                            if (entry.getValue().equals(selectedName)) {
                                holder.mainSwitch.setOpenPosition(mainDpIds.indexOf(entry.getKey()) + 1);
                                linkDpIdMap.put(linkDpId, entry.getKey());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object data) {
                return true;
            }
        });
    }

    /**
     * Starts from all names and removes the one for every value in linkDpIdMap, so names paired to
     * any row, including this row's own current pair, drop out. A cancel value removes the cancel
     * label unless exclude is set. Example: names [A, B, cancel], map {l1: A's id, l2: cancel};
     * for paired l1 the result is [B, cancel], for unpaired l2 it is [B].
     */
    private List<String> getAvailableNames(boolean exclude) {
        List<String> availableNames = new ArrayList<>(selectedNames);
        for (String linkDpId : linkDpIdMap.values()) {
            if (linkDpId.equals(cancelText) && exclude) {
                continue;
            }
            availableNames.remove(dpIdToName.get(linkDpId));
        }
        return availableNames;
    }

    /**
     * Inverts the pairing to main dp id → linked dp id, skipping unpaired rows.
     */
    public Map<String, String> getLinkedDpIds() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : linkDpIdMap.entrySet()) {
            if (!entry.getValue().equals(cancelText)) {
                result.put(entry.getValue(), entry.getKey());
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // One row per linked-device dp id.
        return linkSwitchCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((LinkItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Holds the row views; the name view is given a width offset and fixed height from dimension
     * resources.
     */
    public static class LinkItemHolder extends RecyclerView.ViewHolder {
        AdaptiveItemView nameView;
        LinkSwitch linkSwitch;
        LinkSwitch mainSwitch;
        ImageView linkIcon;

        public LinkItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_dpName);
            nameView.setWidthOffset(itemView.getContext().getResources().getDimension(R.dimen.dp_32));
            nameView.setFixedHeight((int) itemView.getContext().getResources().getDimension(R.dimen.mg_56));
            linkSwitch = itemView.findViewById(R.id.ls_link_dev);
            mainSwitch = itemView.findViewById(R.id.ls_main_dev);
            linkIcon = itemView.findViewById(R.id.iv_link_icon);
        }
    }
}
