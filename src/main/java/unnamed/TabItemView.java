/*
 * Tab button made of an icon, a title and a red-dot badge, inflated into a FrameLayout. Selection
 * can swap the icon between two drawables and tint it between two colours. Each effect stays off
 * until setIcons or setTitleColors supplies its values. Child view lookups may return null, so
 * each setter checks before touching them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.api.tab.bar.ITabItemUi;

public class TabItemView extends FrameLayout implements ITabItemUi {

    protected TextView titleView;
    protected ImageView iconView;
    protected View redPointView;
    protected Drawable normalIcon;
    protected Drawable selectedIcon;
    protected int normalColor, selectedColor;
    protected boolean tintEnabled = false;
    protected boolean iconSwapEnabled = false;

    public TabItemView(Context context) {
        super(context);
        initViews(context);
    }

    protected void initViews(Context context) {
        // Called from the constructor, so an overriding getLayoutId runs before the subclass's own
        // fields are initialized.
        inflate(context, getLayoutId(), this);
        iconView = (ImageView) findViewById(TabResources.Id.icon);
        titleView = (TextView) findViewById(TabResources.Id.title);
        redPointView = findViewById(TabResources.Id.red_point);
    }

    protected int getLayoutId() {
        return TabResources.Layout.ty_tab_item_mixed;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (iconView != null) {
            // Both flags start false, so until icons or colours are configured, setSelected only
            // updates the view's selected state.
            if (iconSwapEnabled) {
                iconView.setImageDrawable(selected ? selectedIcon : normalIcon);
            }
            if (tintEnabled) {
                iconView.setColorFilter(selected ? selectedColor : normalColor);
            }
        }
    }

    /**
     * Sets the icon directly without changing the stored normal and selected icons, so once
     * setIcons has run, the next selection change replaces it.
     */
    public void setIconImageResource(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    @Override
    public void setIconDrawable(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setIcons(int normalIcon, int selectedIcon) {
        // Resource ids are turned into drawables up front, and the icon matching the current
        // selected state is shown immediately.
        this.normalIcon = ResourceUtil.getDrawable(getContext(), normalIcon);
        this.selectedIcon = ResourceUtil.getDrawable(getContext(), selectedIcon);
        if (iconView != null) {
            iconView.setImageDrawable(isSelected() ? this.selectedIcon : this.normalIcon);
        }
        iconSwapEnabled = true;
    }

    @Override
    public void setTitleColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // The colours are applied as a colour filter on the icon view, not to the title text.
        if (iconView != null) {
            iconView.setColorFilter(isSelected() ? selectedColor : normalColor);
        }
        tintEnabled = true;
    }

    @Override
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void setTitleColor(ColorStateList colors) {
        if (titleView != null) {
            titleView.setTextColor(colors);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public View getRedPointView() {
        return redPointView;
    }

    @Override
    public void setRedPointViewVisible(boolean visible) {
        if (redPointView != null) {
            // GONE rather than INVISIBLE, so a hidden dot takes no space.
            redPointView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setContext(Context context) {
    }

    @Override
    public View getContentView() {
        return this;
    }
}
