/*
 * A tab view with an icon above a title, inflated from a layout into this RelativeLayout. The
 * title, icon font text and icon image become visible only when set with non-empty values. Setting
 * an icon after the title adds a 6 dp gap above the title, so setTitle must come first for that
 * gap to appear. setTextStyle recolors the title, the icon font text and the image together, and
 * the dot is shown or hidden on its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 图文 tab<p/>
 * <p/>
 * 上图下文，极简风格
 */
public class ImageTabView extends RelativeLayout {

    private Context context;
    /**
     * Still Typeface.DEFAULT when initViews runs, since field initializers finish before the
     * constructor body, so the icon font view starts with the default face.
     */
    private Typeface typeface = Typeface.DEFAULT;
    private TextView titleView;
    private TextView iconFontView;
    private ImageView dotView;
    private ImageView iconView;
    private RelativeLayout iconContainer;

    public ImageTabView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Init views
     *
     * @param context context.
     */
    private void initViews(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout directly to this view; every
        // lookup below depends on the ids in that layout.
        View view = LayoutInflater.from(this.context).inflate(PagerTabResourceIds.PagerTabLayouts.uispecs_layout_pagertab_imagetabview, this);
        titleView = (TextView) view.findViewById(PagerTabResourceIds.PagerTabIds.tv_title);
        iconFontView = (TextView) view.findViewById(PagerTabResourceIds.PagerTabIds.tv_iconfont);
        dotView = (ImageView) view.findViewById(PagerTabResourceIds.PagerTabIds.iv_dot);
        iconView = (ImageView) view.findViewById(PagerTabResourceIds.PagerTabIds.icon);
        iconContainer = (RelativeLayout) view.findViewById(PagerTabResourceIds.PagerTabIds.rl_rv);
        iconFontView.setTypeface(typeface);
    }

    /**
     * custom this view typeface.
     *
     * @param typeface typeface of the iconfont text.
     */
    public void setTypeface(Typeface typeface) {
        // Skips the work when the face is unchanged; the argument must not be null, because equals
        // is called on it.
        if (!typeface.equals(this.typeface)) {
            this.typeface = typeface;
            //set the typeface
            if (iconFontView != null) {
                iconFontView.setTypeface(this.typeface);
            }
        }
    }

    /**
     * Set title.
     *
     * @param title tab title string.
     */
    public void setTitle(String title) {
        // An empty or null title leaves the title view's visibility and text as they were.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Set Iconfont.
     *
     * @param iconfont tab title iconnfont.
     */
    public void setIconfont(Spanned iconfont) {
        if (iconfont != null) {
            iconContainer.setVisibility(VISIBLE);
            iconFontView.setText(iconfont);
            if (titleView.getVisibility() == VISIBLE) {
                // The cast requires the title's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils3.dpToPx(context, 6.0f);
                titleView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Set icon image.
     *
     * @param iconLocation tab icon uri.
     */
    public void setIconImage(Uri iconLocation) {
        if (iconLocation != null) {
            iconContainer.setVisibility(VISIBLE);
            iconView.setImageURI(iconLocation);
            if (titleView.getVisibility() == VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils3.dpToPx(context, 6.0f);
                titleView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Show dot.
     */
    public void showDot() {
        dotView.setVisibility(VISIBLE);
    }

    /**
     * hide dot.
     */
    public void hideDot() {
        // INVISIBLE keeps the dot's space in the layout, so the tab does not shift when the dot
        // toggles.
        dotView.setVisibility(INVISIBLE);
    }

    /**
     * set dymatic text style
     *
     * @param textSize  text size
     * @param textColor text color
     * @param fontStyle text font style
     */
    public void setTextStyle(float textSize, int textColor, int fontStyle) {
        // The size is in raw pixels, not sp, so callers pass an already converted value.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(textColor);
        titleView.setTypeface(Typeface.defaultFromStyle(fontStyle));
        iconFontView.setTextColor(textColor);
        // SRC_IN keeps the image's shape and replaces its colors with the text color.
        iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }
}
