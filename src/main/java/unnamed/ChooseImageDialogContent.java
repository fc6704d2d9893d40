/*
 * Shows the image URIs of a choose-image bean in a four-column grid, with every cell pushed down
 * by a fixed top gap, and lets the user choose one image or none. Tapping an unchosen image makes
 * its URI the bean's current object, and tapping the chosen one clears the selection to an empty
 * string. Each tap rebinds the whole grid so that only the chosen image shows its cover. getData
 * returns whatever the bean holds at that moment, and attach returns the view built in the
 * constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;

public class ChooseImageDialogContent extends DialogContent {

    private ContentTypeChooseImageBean bean;

    private RecyclerView recyclerView;

    private ImageAdapter adapter;

    public ChooseImageDialogContent(Context context, ContentTypeChooseImageBean bean) {
        // bean is set before initRecyclerView because the adapter reads it in every callback.
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_rv, null);
        this.bean = bean;
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) view.findViewById(Res.Id.rl_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context.get(), 4));
        // The gap is the pixel value that ScreenUtils3.dpToPx returns for 13 with the current
        // context.
        recyclerView.addItemDecoration(new SpacingDecoration(ScreenUtils3.dpToPx(context.get(), 13.0F)));
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View attach(Dialog dialog) {
        // Returns the view built in the constructor and ignores the dialog argument.
        return view;
    }

    @Override
    public Object getData() {
        return bean.getCurrentObject();
    }


    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int topOffset;

        public SpacingDecoration(int topOffset) {
            this.topOffset = topOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call sets outRect to zero on every side, and only the top is then changed.
            // So every cell, including the first row, gets the gap above it and none at the sides
            // or bottom.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topOffset;
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private View coverView;

        private View coverBackView;

        private SimpleDraweeView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(Res.Id.view_cover);
            image = (SimpleDraweeView) itemView.findViewById(Res.Id.sdv_device);
            coverBackView = itemView.findViewById(Res.Id.view_cover_back);
        }
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            bindImageHolder(holder, position);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImageHolder(parent, viewType);
        }

        public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(View.inflate(context.get(), Res.Layout.uipsecs_item_family_dialog_content_choose_image, null));
        }

        public void bindImageHolder(ImageViewHolder holder, final int position) {
            final String imageUri = bean.getImageUris()[position];
            holder.image.setImageURI(imageUri);
            // When chosen, the cover shows and the back view is removed. Otherwise the cover is
            // INVISIBLE, which still keeps its layout space, and the back view shows. Both
            // branches set both views, so a recycled holder carries no stale state.
            if (TextUtils.equals(imageUri, String.valueOf(bean.getCurrentObject()))) {
                holder.coverView.setVisibility(View.VISIBLE);
                holder.coverBackView.setVisibility(View.GONE);
            } else {
                holder.coverView.setVisibility(View.INVISIBLE);
                holder.coverBackView.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // This is a toggle. With A chosen, tapping A stores "" and leaves nothing
                    // covered; tapping B then stores B. After a deselect, getData returns ""
                    // rather than null.
                    if (!TextUtils.equals(imageUri, String.valueOf(bean.getCurrentObject()))) {
                        bean.setCurrentObject(imageUri);
                    } else {
                        bean.setCurrentObject("");
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.getImageUris().length;
        }
    }
}
