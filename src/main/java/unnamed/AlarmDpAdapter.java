/*
 * Shows a list of AlarmDpBean rows in a RecyclerView. Each row is titled with the bean's dp name
 * and subtitled with the range value at the bean's selected index. Every holder gets the one
 * shared click listener. A tap opens a single-choice dialog over the bean's range values, and a
 * choice writes the new subtitle straight into the tapped row and stores the index on the bean, so
 * later binds show the same value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.recyclerView.OnItemClickListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.List;

public class AlarmDpAdapter extends BaseRecyclerAdapter<AlarmDpBean> {

    public AlarmDpAdapter(Context context, int layoutId, List<AlarmDpBean> data) {
        super(context, layoutId, data);
    }

    // Lets the user pick one of the dp's range values and shows it in the clicked row
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(final View view, int position) {
            final AlarmDpBean temp = dataList.get(position);
            // The dialog opens with the bean's stored index preselected; cancelling leaves both
            // the row and the bean unchanged.
            FamilyDialogUtils.showSingleChooseDialog(context, temp.getDpName(), temp.getRangeValues().toArray(new String[0]), temp.getRealSelected(), new FamilyDialogUtils.SingleChooseCACListener() {
                @Override
                public void onChoose(int position) {
                    // Here position is the index chosen in the dialog, and it shadows the row
                    // position of the outer method.
                    AdaptiveItemView titleView = view.findViewById(R.id.tv_dpName);
                    titleView.setSubtitle(temp.getRangeValues().get(position));
                    temp.setRealSelected(position);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is built by createItemHolder.
        bindItemHolder((AlarmDpViewHolder) holder, position);
    }

    public AlarmDpViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, null);
        return new AlarmDpViewHolder(view, itemClickListener);
    }

    public void bindItemHolder(AlarmDpViewHolder alarmDpViewHolder, int position) {
        AlarmDpBean bean = dataList.get(position);
        alarmDpViewHolder.getTitleView().setTitle(bean.getDpName());
        // getRealSelected must be a valid index into the range values, or get throws.
        alarmDpViewHolder.getTitleView().setSubtitle(bean.getRangeValues().get(bean.getRealSelected()));
    }
}
