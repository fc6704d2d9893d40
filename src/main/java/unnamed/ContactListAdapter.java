/*
 * Adapts a ContactDataSource to an AdapterView. Counts and items come from the data source, and
 * each row's id is its position. Each row is either a reused view or one freshly inflated from the
 * layout id, and the subclass fills it in bindView. setDataSource only swaps the reference, so the
 * list redraws only after the caller calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tuya.smart.uispecs.component.contact.ContactItemInterface;

import java.util.List;

/**
 * A list of contact-style rows, each made from the row layout and filled by bindView.
 */
public abstract class ContactListAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private ContactDataSource dataSource;

    public ContactListAdapter(Context context, int layoutId, List<ContactItemInterface> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataSource = new ContactDataSource(items);
    }

    public abstract void bindView(View view, ContactItemInterface item, int position);

    public void setDataSource(ContactDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.getCount();
    }

    @Override
    public ContactItemInterface getItem(int position) {
        return dataSource.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView reaches bindView with its old contents, so bindView must set
        // every field it uses. Inflating with attachToRoot false leaves adding the row to the
        // list.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        bindView(view, getItem(position), position);
        return view;
    }
}
