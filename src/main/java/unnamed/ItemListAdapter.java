/*
 * ArrayAdapter base that applies the view-holder pattern. getView inflates a row only when no
 * recycled view is supplied, stores the subclass's holder as the view tag, and passes holder and
 * item to bindViewHolder on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<E> extends ArrayAdapter<E> {
    protected Context context;
    protected int position;
    protected LayoutInflater inflater;
    protected int layoutRes;
    protected List<E> items;

    public ItemListAdapter(Context context, int layoutRes, List<E> items) {
        super(context, layoutRes, items);
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so layout params on the root of layoutRes are
            // not applied.
            convertView = inflater.inflate(layoutRes, null);
            BaseViewHolder holder=createViewHolder(convertView);
            convertView.setTag(holder);
        }
        // This holds the position of the last row bound and is overwritten on every getView.
        this.position = position;
        bindViewHolder((BaseViewHolder) convertView.getTag(),getItem(position));
        return convertView;
    }

    protected abstract BaseViewHolder createViewHolder(View convertView);

    protected abstract void bindViewHolder(BaseViewHolder holder, E item);

    public List<E> getItems() {
        return items;
    }

    public void replaceItems(List<E>items){
        this.items=items;
        // The copy is taken before clear because ArrayAdapter keeps the list it was built with; if
        // that is this same list, clear would empty it and addAll would add nothing.
        List<E> newItems = new ArrayList<E>(items);
        clear();
        addAll(newItems);
    }
}
