/*
 * Lists home members with avatar, nickname and a checkbox, and lets the user tick several. Tick
 * state lives in a map keyed by member id, apart from the member list, so it survives setMembers.
 * A row tap flips that member's entry and redraws every row, and getCheckedMembers gathers the
 * ticked members still in the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.uispecs.component.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MemberBean> members = new ArrayList<>();
    /**
     * A missing id counts as unchecked. Entries are never removed, so ids of members dropped from
     * the list stay here but are skipped when collecting.
     */
    private Map<Long, Boolean> checkedStates = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MemberViewHolder) holder, position);
    }

    public MemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the contents into the adapter's own list and keeps tick states; a null list throws at
     * addAll.
     */
    public void setMembers(List<MemberBean> memberList) {
        members.clear();
        members.addAll(memberList);
        notifyDataSetChanged();
    }

    public void toggleChecked(long memberId) {
        // The first toggle of an id stores true, the next false, and so on.
        Boolean isChecked = checkedStates.get(memberId);
        if (isChecked == null) {
            isChecked = false;
        }
        checkedStates.put(memberId, !isChecked);
        notifyDataSetChanged();
    }

    /**
     * The result follows HashMap order, not list order, and a member id that appears twice in the
     * list yields both beans.
     */
    public List<MemberBean> getCheckedMembers() {
        List<MemberBean> list = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                for (MemberBean memberBean : members) {
                    if (memberBean.getMemberId() == entry.getKey()) {
                        list.add(memberBean);
                    }
                }
            }
        }
        return list;
    }

    public MemberViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, layout params on the item XML's root element are not applied.
        View view = View.inflate(context, R.layout.scene_item_door_recoginition, null);
        return new MemberViewHolder(view);
    }

    public void bindHolder(MemberViewHolder viewHolder, final int position) {

        final MemberBean member = members.get(position);
        viewHolder.headPic.setImageURI(member.getHeadPic());
        viewHolder.nameView.setText(member.getNickName());
        Boolean isChecked = checkedStates.get(member.getMemberId());
        if (isChecked == null) {
            isChecked = false;
        }
        viewHolder.selectedBox.setCheckedImmediately(isChecked);
        // The listener is rebuilt on each bind so a recycled row toggles the member now shown in
        // it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                toggleChecked(member.getMemberId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPic;
        CheckBox selectedBox;
        TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            headPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_head_pic);
            selectedBox = (CheckBox) itemView.findViewById(R.id.iv_selected);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
