/*
 * Assembles a dialog from optional title, content and footer sections inside one inflated shell,
 * then sizes and places it as a bottom sheet or a centered box. The Builder fills the fields. show
 * inflates the shell, attaches each section that is present, hides the absent ones, sets the
 * content view, and only then calls applyLayout, which needs the root's layout params from
 * setContentView. applyLayout sets the width, margins and fixed height, gives one section the
 * spare vertical weight, and adds a listener that caps the root at two thirds of the screen
 * height.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 四层结构: Dialog [title,content,footer] 三部分是拼接而成，对于每一部分interface根据ui设计稿统一的接口
 */
public class FamilyDialog {

    protected DialogTitle title;
    protected DialogContent content;
    protected DialogFooter footer;

    /**
     * 底部弹出dialog
     */
    protected boolean bottomStyle = false;

    /**
     * 点击外围是否可以消失
     */
    protected boolean cancelableOnTouchOutside = false;

    /**
     * 是否可以cancel
     */
    protected boolean cancelable = true;

    /**
     * 是否有留白的居中dialog
     */
    protected boolean spaced = true;

    /**
     * 自定义dialog高度
     */
    protected int height = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Must run after the root is set as the dialog's content view, because it casts the root's
     * existing layout params to MarginLayoutParams and edits them in place.
     */
    private void applyLayout(final Dialog dialog, final View rootView, final LinearLayout contentLayout, final LinearLayout titleLayout) {

        if (bottomStyle) {

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            // Bottom style widens the window to the full screen width, so the 15dp side margins
            // used when spaced are measured from the screen edges.
            this.fitDialogWidth(dialog);
            if (spaced) {
                layoutParams.leftMargin = ScreenUtils3.dp2px(rootView.getContext(), 15f);
                layoutParams.rightMargin = ScreenUtils3.dp2px(rootView.getContext(), 15f);
                layoutParams.bottomMargin = ScreenUtils3.dp2px(rootView.getContext(), 15f);
            }
            if (bottomStyle && !spaced) {
                rootView.setMinimumHeight(0);//ensure no extra space any more
            }
            // Only positive heights apply, so the MATCH_PARENT default of -1 leaves the params
            // alone. For example, height(600) fixes the root at 600 px.
            if (this.height > 0) {
                layoutParams.height = this.height;
            }
            rootView.setLayoutParams(layoutParams);

        } else {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (height > 0) {
                layoutParams2.height = height;
            }
            rootView.setLayoutParams(layoutParams2);
        }


        // Exactly one section gets weight 1 to absorb spare height: content first, otherwise the
        // title. With neither, the content area is made visible and serves as an empty filler.
        if (content != null) {
            //给内容区足够多的空间
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            contentParams.weight = 1;
            contentLayout.setLayoutParams(contentParams);
        } else if (title != null) {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            contentParams.weight = 1;
            titleLayout.setLayoutParams(contentParams);
        } else {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            contentParams.weight = 1;
            contentLayout.setLayoutParams(contentParams);
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Pager content is skipped. For any other content, every layout pass checks the root
        // against two thirds of the screen height. For example, on a screen 1920 px tall the cap
        // is 1280 px, so a 1500 px root is set to 1280.
        if (!(this.content instanceof ViewPagerContent)) {
            rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int rootViewHeight = rootView.getHeight();
                    int maxHeight = ScreenUtils3.screenHeight(rootView.getContext()) * 2 / 3;
                    if (rootViewHeight > maxHeight) {
                        // Caps the height on the existing params, so the margins set earlier are
                        // kept.
                        ViewGroup.MarginLayoutParams cappedParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                        cappedParams.height = maxHeight;
                        rootView.setLayoutParams(cappedParams);

                        // A spaced bottom sheet also gets an explicit width of the screen width
                        // minus 30dp, which equals the two 15dp side margins, and keeps its 15dp
                        // bottom margin.
                        if (bottomStyle && spaced) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                            layoutParams.width = ScreenUtils3.screenWidthPx(rootView.getContext()) - ScreenUtils3.dp2px(rootView.getContext(), 30f);
                            layoutParams.bottomMargin = ScreenUtils3.dp2px(rootView.getContext(), 15f);
                            rootView.setLayoutParams(layoutParams);
                        }

                        // Reapplies the same weight choice as applyLayout, so the favored section
                        // shrinks to fit the capped height.
                        LinearLayout.LayoutParams contentParams;
                        if (content != null) {
                            //给内容区足够多的空间
                            contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                            contentParams.weight = 1;
                            contentLayout.setLayoutParams(contentParams);
                        } else if (title != null) {
                            contentParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                            contentParams.weight = 1;
                            titleLayout.setLayoutParams(contentParams);
                        } else {
                            contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                            contentParams.weight = 1;
                            contentLayout.setLayoutParams(contentParams);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    private void fitDialogWidth(Dialog dialog) {
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = ScreenUtils3.screenWidth(dialog.getContext());
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Returns null without building anything when the context is an Activity that is finishing;
     * otherwise it returns the shown dialog.
     */
    public ContentDialog show(final Context context) {

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }

        final ContentDialog dialog = new ContentDialog(context, Res.Style.FamilyDialog);
        final View rootView = View.inflate(context, Res.Layout.uipsecs_layout_family_dialog, null);
        final LinearLayout title_layout = rootView.findViewById(Res.Id.ll_title); //title is optional
        final LinearLayout content_layout = rootView.findViewById(Res.Id.ll_content);
        final LinearLayout footer_layout = rootView.findViewById(Res.Id.ll_footer);

        // Each section's view is stretched to fill its slot with MATCH_PARENT height. Its params
        // are read after addView, which supplies default params when the view had none.
        if (title != null) {
            View titleView = title.getView();
            title_layout.addView(titleView);
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            titleView.setLayoutParams(layoutParams);
        } else {
            title_layout.setVisibility(View.GONE);
        }

        if (content == null) {
            content_layout.setVisibility(View.GONE);
        } else {
            // attach gives the content its dialog reference, and the dialog also keeps the content
            // through setContent.
            View attachView = content.attach(dialog);
            content_layout.addView(attachView);
            dialog.setContent(content);
            ViewGroup.LayoutParams layoutParams = attachView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attachView.setLayoutParams(layoutParams);
        }

        //有了footer layout layoutparam要变的
        if (footer == null) {
            footer_layout.setVisibility(View.GONE);
        } else {
            // The footer slot wraps its content height. setContent runs after attach so that
            // footers depending on content, such as input-gated confirm buttons, can see it;
            // content may be null here.
            footer_layout.addView(footer.attach(dialog));
            ViewGroup.LayoutParams layoutParams = footer_layout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footer_layout.setLayoutParams(layoutParams);
            footer.setContent(content);//给footer内容
        }
        if (spaced) {
            rootView.setBackgroundResource(Res.Drawable2.uispecs_bg_dialog_center);
        } else {
            rootView.setBackgroundResource(Res.Drawable2.uispecs_bg_dialog_no_space);
        }

        dialog.setContentView(rootView);

        applyLayout(dialog, rootView, content_layout, title_layout);

        // Gravity and animations are set after applyLayout, and the center style flag passed to
        // the dialog is the inverse of bottomStyle.
        if (bottomStyle) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(Res.Style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(Res.Style.dialogCenterAnimation);
        }

        dialog.setCenterStyle(!bottomStyle);
        dialog.show();
        // Cancel behavior comes from the builder flags. By default, outside taps do not close the
        // dialog, but cancelling, for example with the back key, does.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.setCancelable(cancelable);

        return dialog;
    }

    /**
     * Every setter writes into the one FamilyDialog created by newBuilder, and build returns that
     * same instance, so calling a setter after build still changes it. The Boolean parameters are
     * boxed, so passing null throws on unboxing.
     */
    public static class Builder {
        private FamilyDialog dialog;

        public static Builder newBuilder() {
            FamilyDialog dialog = new FamilyDialog();
            Builder builder = new Builder();
            builder.setDialog(dialog);
            return builder;
        }

        private void setDialog(FamilyDialog dialog) {
            this.dialog = dialog;
        }

        public Builder title(DialogTitle title) {
            this.dialog.title = title;
            return this;
        }

        public Builder content(DialogContent content) {
            this.dialog.content = content;
            return this;
        }

        public Builder footer(DialogFooter footer) {
            dialog.footer = footer;
            return this;
        }

        public Builder bottomStyle(Boolean bottomStyle) {
            dialog.bottomStyle = bottomStyle;
            return this;
        }

        public Builder cancelableOnTouchOutside(Boolean cancelableOnTouchOutside) {
            dialog.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder cancelable(Boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder height(int height) {
            dialog.height = height;
            return this;
        }

        public Builder spaced(boolean spaced) {
            dialog.spaced = spaced;
            return this;
        }

        public FamilyDialog build() {
            return dialog;
        }
    }

}
