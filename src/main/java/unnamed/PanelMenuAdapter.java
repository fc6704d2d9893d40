/*
 * Backs a ListView of menu rows, one per PanelMenuBean, each showing the string resource the bean
 * names in a single label, with views and holders reused through the row tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuyasmart.stencil.bean.PanelMenuBean;

import java.util.ArrayList;

public class PanelMenuAdapter extends BaseAdapter {

    private ArrayList<PanelMenuBean> items;
    private LayoutInflater inflater;
    private Activity activity;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public class ViewHolder {

        TextView label;

        public ViewHolder(View convertView) {
            label = (TextView) convertView.findViewById(R.id.dialog_action_sheet_text);
        }
    }

    public PanelMenuAdapter(ArrayList<PanelMenuBean> items, Activity activity) {
        // The caller's list is kept as is, so later changes to it appear once notifyDataSetChanged
        // is called.
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PanelMenuBean getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is offered; its holder is cached in the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_action_sheet,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PanelMenuBean item = getItemAt(position);
        holder.label.setText(activity.getResources().getString(item.getStringId()));

        return convertView;
    }
}
