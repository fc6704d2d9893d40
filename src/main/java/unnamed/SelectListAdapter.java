/*
 * Adapter that shows String items as text rows. It marks the row whose text equals the selected
 * value and hides the divider under the last row. Rows are inflated from one layout and recycled
 * through convertView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SelectListAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    protected final Context context;
    protected ArrayList<Object> items;
    protected String selectedValue;

    public SelectListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and the selection by reference without notifying the list, so callers must
     * call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(ArrayList<Object> items, String selectedValue) {
        this.items = items;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be in range, and a null list gives null rather than an error.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is passed in, so every field shown must
        // be set again below.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds19.Layout.dialog_bottom_list_item, null);
        }
        ImageView selected = (ImageView) ViewHolderUtils.a(convertView, ResourceIds19.Id.selected);
        TextView text = (TextView) ViewHolderUtils.a(convertView, ResourceIds19.Id.text);

        View line = ViewHolderUtils.a(convertView, ResourceIds19.Id.line);
        Object item = items.get(position);
        // Only String items are bound, and TextUtils.equals makes a null selectedValue match no
        // item.
        if (item instanceof String) {
            String textValue = (String) item;
            text.setText(textValue);
            boolean equal = TextUtils.equals(textValue, selectedValue);
            selected.setVisibility(equal ? View.VISIBLE : View.GONE);
            // the last item has no divider line
            line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }
}
