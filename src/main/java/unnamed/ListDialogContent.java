/*
 * Renders the list item beans of a list-type content as a vertical list. Each row has an icon, a
 * title, and either an arrow or a grey icon, and taps are forwarded to the dialog listener. The
 * inflated layout's root is the RecyclerView itself, so the constructor casts view to attach the
 * adapter and a linear layout manager. Each tap hands the tapped bean to the listener's a method.
 * getData only returns the content's current object, which nothing here changes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.OnListItemClickListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;

public class ListDialogContent extends DialogContent {

    private ContentTypeListItem item;

    private IDialogListener listener;

    private ListAdapter adapter;

    public ListDialogContent(Context context, ContentTypeListItem contentTypeListItem, IDialogListener listener) {
        // The layout root must be a RecyclerView because the constructor casts view straight to
        // one. item and listener are stored before the adapter is attached, since the adapter
        // reads both.
        super(context, Res.Layout.uispecs_layout_family_dialog_content_list_item, null);

        this.item = contentTypeListItem;
        this.listener = listener;

        adapter = new ListAdapter();
        ((RecyclerView) view).setAdapter(adapter);
        ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(this.context.get()));
    }

    @Override
    public Object getData() {
        return item.getCurrentObject();
    }

    public class ListAdapter extends RecyclerView.Adapter<ListItemViewHolder> {

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createListHolder(parent, viewType);
        }

        public ListItemViewHolder createListHolder(ViewGroup parent, int viewType) {
            return new ListItemViewHolder(View.inflate(context.get(), Res.Layout.uispecs_item_family_dailog_content_list_item, null));
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            bindListHolder(holder, position);
        }

        public void bindListHolder(ListItemViewHolder holder, final int position) {
            // Positions run from 0 up to the list size minus one, because getItemCount returns
            // that size, so get never reads past the end.
            final ContentTypeListItem.ListItemBean listItemBean = item.getListItemBeans().get(position);
            Uri image = listItemBean.getImage();
            String title = listItemBean.getTitle();
            holder.icon.setImageURI(image);
            holder.title.setText(title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // With a null listener a tap is only tracked. A non-null listener is cast to
                    // OnListItemClickListener, so it must implement that interface.
                    if (listener != null) {
                        ((OnListItemClickListener) listener).a(listItemBean);
                    }
                }
            });

            // Disabled rows stay clickable, since the listener above is set either way; they are
            // only faded to 0.6 alpha, given the grey icon and stripped of the arrow. Both
            // branches set all three, so a recycled holder drops the look of its previous row.
            if (listItemBean.isDisabled()) {
                holder.itemView.setAlpha(0.6f);
                holder.greyIcon.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.GONE);
            } else {
                holder.itemView.setAlpha(1f);
                holder.greyIcon.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return item.getListItemBeans().size();
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder and left package-private, so each bind only sets
         * their content.
         */
        SimpleDraweeView icon;
        TextView title;
        ImageView arrow;
        IconView greyIcon;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            icon = ((SimpleDraweeView) itemView.findViewById(Res.Id.sdv_icon));
            title = ((TextView) itemView.findViewById(Res.Id.tv_title));
            arrow = ((ImageView) itemView.findViewById(Res.Id.iv_arrow));
            greyIcon = ((IconView) itemView.findViewById(Res.Id.iv_grey_icon));
        }
    }
}
