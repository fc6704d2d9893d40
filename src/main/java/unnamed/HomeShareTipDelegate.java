/*
 * Shows the share tip for HomeUIShareTip items. Its holder tints the share icon with the primary
 * theme colour and opens family settings through the presenter when tapped. All setup happens
 * once, at holder creation, and binding uses the base class's no-op bindItem.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.bean.HomeUIShareTip;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public class HomeShareTipDelegate extends HomeBaseDelegate {

    public HomeShareTipDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeUIItem> items, int position) {
        return isShareItem(items, position);
    }

    protected boolean isShareItem(List<IHomeUIItem> items, int position) {
        return items.get(position) instanceof HomeUIShareTip;
    }

    @Override
    protected int getLayoutId() {
        return HomeResources.layout.homepage_item_share;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // The presenter is passed in here so the holder's click listener can reach it without
        // going back through the delegate.
        return new ShareViewHolder(view, presenter);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView shareImage;

        public ShareViewHolder(@NonNull View itemView, HomePagePresenter presenter) {
            super(itemView);
            shareImage = itemView.findViewById(HomeResources.id.iv_share);
            // The tint is applied once per holder, so a theme colour change shows up only on
            // holders created afterwards.
            ViewCompat2.setImageTint(shareImage, ColorStateList.valueOf(ThemeColors.ThemeColorPalette.getPrimary().getColor()));
            ViewCompat2.setImageTintMode(shareImage, PorterDuff.Mode.SRC_IN);
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    // Each tap is tracked first and then opens family settings; the tapped item is
                    // not used.
                    presenter.openFamilySettings();
                }
            });
        }

    }
}
