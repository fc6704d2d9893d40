/*
 * Adapts a list of MenuBean objects for a ListView, one platform two-line row per bean with the
 * title on top and the subtitle below. The list is held by reference, and a null list becomes an
 * empty one so the count and lookups never see null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** The functions (or conditions) of a device as a list: each row its title and chosen value. */
public class FuncListAdapter extends BaseAdapter {
    private final Context context;
    private List<MenuBean> data;

    public FuncListAdapter(Context context, List<MenuBean> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<MenuBean>() : data;
    }

    /**
     * Unlike getItem, returns null instead of throwing for a position outside 0 to size-1.
     */
    public MenuBean getMenuBean(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged before the rows
     * change.
     */
    public void setData(List<MenuBean> data) {
        this.data = data == null ? new ArrayList<MenuBean>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its two texts are reset below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        MenuBean bean = data.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(bean.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(bean.getSubTitle());
        return view;
    }
}
