/*
 * Shows the image URIs of a choose-image bean as a six-column grid of icons and keeps the chosen
 * one in that bean. Tapping an icon stores its URI as the bean's current object and rebinds the
 * grid, so a cover view marks only that icon; getData hands back the same current object. The
 * adapter reads the bean on every bind and count, so the bean is the only state shared between the
 * dialog content and its grid.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;

public class ChooseIconDialogContent extends DialogContent {

    private ContentTypeChooseImageBean bean;

    private RecyclerView recyclerView;

    private IconAdapter adapter;

    public ChooseIconDialogContent(Context context, ContentTypeChooseImageBean bean) {
        // bean is stored before initRecyclerView because all the adapter's callbacks read it.
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) view.findViewById(Res.Id.rl_rv);
        // Six spans per row, so 14 URIs are laid out as rows of 6, 6 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context.get(), 6));
        adapter = new IconAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Object getData() {
        return bean.getCurrentObject();
    }

    static class IconViewHolder extends RecyclerView.ViewHolder {
        private View coverView;

        private SimpleDraweeView icon;

        public IconViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(Res.Id.view_cover);
            icon = itemView.findViewById(Res.Id.sdv_device);
        }
    }

    class IconAdapter extends RecyclerView.Adapter<IconViewHolder> {

        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createIconHolder(parent, viewType);
        }

        public IconViewHolder createIconHolder(ViewGroup parent, int viewType) {
            // The item is inflated with no parent, so the layout params on its XML root are not
            // applied.
            return new IconViewHolder(View.inflate(context.get(), Res.Layout.uipsecs_item_family_dialog_content_choose_icon, null));
        }


        @Override
        public void onBindViewHolder(IconViewHolder holder, int position) {
            bindIconHolder(holder, position);
        }

        public void bindIconHolder(IconViewHolder holder, final int position) {
            final String imageUri = bean.getImageUris()[position];
            holder.icon.setImageURI(imageUri);
            // Both branches set a filter, so a recycled holder never keeps the tint from the icon
            // it showed before.
            if (bean.isNeedColorFilter()) {
                holder.icon.setColorFilter(context.get().getResources().getColor(Res.Color2.ty_theme_color_b4_n3), PorterDuff.Mode.SRC_IN);
            } else {
                holder.icon.setColorFilter(0);
            }
            // String.valueOf turns a null current object into the text "null", so when nothing is
            // chosen no cover shows unless a URI is literally that text.
            if (TextUtils.equals(imageUri, String.valueOf(bean.getCurrentObject()))) {
                holder.coverView.setVisibility(View.VISIBLE);
            } else {
                holder.coverView.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Tapping the icon that is already chosen stores the same URI again, so it
                    // stays selected; notifyDataSetChanged rebinds every cell so the previous
                    // cover hides.
                    bean.setCurrentObject(imageUri);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the array length, which keeps every position given to bindIconHolder a
            // valid index into getImageUris.
            return bean.getImageUris().length;
        }
    }
}
