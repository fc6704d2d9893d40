/*
 * Holds only the listener interface and the view holder for recommendation rows. The holder finds
 * its four child views once, when it is built, so binding code can set them without searching
 * again.
 */
package com.tuya.smart.scene.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.R;

/** Rows of a scene's conditions and tasks as recommended scenes show them. */
public class RecommandTaskAdapter {

    /** A tap on the "add" of a row whose device the home lacks: the product to buy or add. */
    public interface RecommandListener {
        void onProductClick(String productId);
    }

    /** A row (layout scene_item_recommand): icon, title, content and the "add" button. */
    public static class RecommandViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView iconView;
        public final TextView titleView;
        public final TextView contentView;
        public final View addView;

        public RecommandViewHolder(View root) {
            super(root);
            // findViewById returns null for an id that is not in the row layout, and the final
            // field then stays null.
            iconView = root.findViewById(R.id.sdv_icon);
            titleView = root.findViewById(R.id.tv_title);
            contentView = root.findViewById(R.id.tv_content);
            addView = root.findViewById(R.id.iv_recomand_add);
        }
    }
}
