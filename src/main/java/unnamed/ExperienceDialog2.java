/*
 * Assembles a dialog from optional title, content and footer parts chosen through Builder.
 * showDialog inflates a container layout, moves each part's view into its slot, then styles and
 * positions the window. The builder flags decide bottom or centre placement, side spacing,
 * background and cancelation. adjustLayouts then sizes the root and gives the remaining height to
 * the content, or else the title. For content that is not a ViewPagerContent, a layout listener
 * caps the dialog at two thirds of the screen height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExperienceDialog2 {
    //标题部分
    protected DialogTitle header;
    //内容部分
    protected DialogContent content;
    //底部部分
    protected DialogFooter footer;
    //是否底部弹出
    protected boolean bottomAligned = false;
    //是否点击外部可取消
    protected boolean cancelableOnTouchOutside = false;
    //全局可取消
    protected boolean cancelable = true;
    //是否有边界留白
    protected boolean withSpacing = true;
    //固定高度
    protected int fixedHeight = -1;

    /**
     * Writes straight into the single dialog instance made by create(). build returns that same
     * instance, so setter calls made after build still change it.
     */
    public static class Builder {
        private ExperienceDialog2 dialog;

        /**
         * Obtain builders through create(), because it is what attaches the dialog that every
         * setter writes into.
         */
        public static Builder create() {
            ExperienceDialog2 dialog = new ExperienceDialog2();
            Builder builder = new Builder();
            builder.setDialog(dialog);
            return builder;
        }

        private void setDialog(ExperienceDialog2 dialog) {
            this.dialog = dialog;
        }

        public Builder setHeader(DialogTitle header) {
            dialog.header = header;
            return this;
        }

        public Builder setContent(DialogContent content) {
            dialog.content = content;
            return this;
        }

        public Builder setFooter(DialogFooter footer) {
            dialog.footer = footer;
            return this;
        }

        /**
         * The Boolean argument is unboxed on assignment, so passing null throws
         * NullPointerException; the same holds for the next two setters.
         */
        public Builder setBottomAligned(Boolean bottomAligned) {
            dialog.bottomAligned = bottomAligned;
            return this;
        }

        public Builder setCancelableOnTouchOutside(Boolean cancelableOnTouchOutside) {
            dialog.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setWithSpacing(boolean withSpacing) {
            dialog.withSpacing = withSpacing;
            return this;
        }

        public ExperienceDialog2 build() {
            return dialog;
        }

    }

    /**
     * Sizes the root view v and chooses which section stretches. Bottom-aligned dialogs take the
     * screen width, less 30dp with a 15dp bottom margin when withSpacing is set. Centred dialogs
     * only take fixedHeight. v must already carry MarginLayoutParams, which showDialog ensures by
     * calling this after setContentView.
     */
    private void adjustLayouts(View v, LinearLayout llContent, LinearLayout llTitle) {
        if (bottomAligned) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (withSpacing) {
                layoutParams.width = ScreenUtils3.getScreenWidth(v.getContext()) - ScreenUtils3.dip2px(v.getContext(), 30);
                layoutParams.bottomMargin = ScreenUtils3.dip2px(v.getContext(), 15);
            } else {
                layoutParams.width = ScreenUtils3.getScreenWidth(v.getContext());
            }
            // Inside this branch, this reduces to !withSpacing. It clears the minimum height of
            // the full-width sheet.
            if (bottomAligned && !withSpacing) {
                v.setMinimumHeight(0);
            }
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }
            v.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }
            v.setLayoutParams(layoutParams);
        }
        // Weight 1 lets the content slot take the leftover height. Without content, the title slot
        // takes it. With neither, the content slot gets the weight and is made visible again,
        // although showDialog hid it.
        if (content != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.weight = 1;
            llContent.setLayoutParams(layoutParams);
        } else if (header != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
            layoutParams.weight = 1;
            llTitle.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.weight = 1;
            llContent.setLayoutParams(layoutParams);
            llContent.setVisibility(View.VISIBLE);
        }


        // ViewPagerContent is excluded from the height cap below.
        if (!(content instanceof ViewPagerContent)) {
            v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = v.getHeight();
                    // For example, on a 1920px tall screen the cap is 1280px, so a 1500px dialog
                    // is reset to full width and 1280px height.
                    int maxHeight = ScreenUtils3.getScreenHeight(v.getContext()) * 2 / 3;
                    if (height > maxHeight) {
                        // Replacing the params drops any width and margin set earlier. The block
                        // below re-applies screen width minus 30dp and a 15dp margin for
                        // bottom-aligned dialogs, whatever withSpacing is. The next layout pass
                        // sees height equal to the cap, so the condition fails and the listener
                        // does not keep resizing.
                        v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
                        if (bottomAligned) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                            layoutParams.width = ScreenUtils3.getScreenWidth(v.getContext()) - ScreenUtils3.dip2px(v.getContext(), 30);
                            layoutParams.bottomMargin = ScreenUtils3.dip2px(v.getContext(), 15);
                            v.setLayoutParams(layoutParams);
                        }
                        if (content != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                            layoutParams.weight = 1;
                            llContent.setLayoutParams(layoutParams);
                        } else if (header != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
                            layoutParams.weight = 1;
                            llTitle.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                            layoutParams.weight = 1;
                            llContent.setLayoutParams(layoutParams);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null without showing anything when the context is an Activity that is finishing.
     * Otherwise it builds, shows and returns a new ContentDialog.
     */
    public ContentDialog showDialog(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        ContentDialog dialog = new ContentDialog(context, AppResources8.style.FamilyDialog);
        View contentView = View.inflate(context, AppResources8.layout.login_experience_dialog, null);
        LinearLayout llTitle = (LinearLayout) contentView.findViewById(AppResources8.id.ll_title);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(AppResources8.id.ll_content);
        LinearLayout llFooter = (LinearLayout) contentView.findViewById(AppResources8.id.ll_footer);
        if (header != null) {
            View view = header.getView();
            // A View can have only one parent, and addView would throw IllegalStateException
            // otherwise. Detaching first also lets the same part be shown again in a later dialog.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            llTitle.addView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        } else {
            llTitle.setVisibility(View.GONE);
        }
        if (content != null) {
            // attach binds the content to this dialog and returns its view; the dialog also keeps
            // the content through setContent.
            View view = content.attach(dialog);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            llContent.addView(view);
            dialog.setContent(content);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The content fills its slot; the slot's share of the height is set by weight in
            // adjustLayouts.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        } else {
            llContent.setVisibility(View.GONE);
        }
        if (footer != null) {
            View view = footer.attach(dialog);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            llFooter.addView(view);
            // The footer slot wraps its view, so the footer never takes the stretched height.
            ViewGroup.LayoutParams layoutParams = llFooter.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            llFooter.setLayoutParams(layoutParams);
        } else {
            llFooter.setVisibility(View.GONE);
        }

        // The spaced background goes with the inset, margined layout; the no-space background goes
        // with edge-to-edge bottom sheets.
        if (withSpacing)
            contentView.setBackgroundResource(AppResources8.drawable.uispecs_bg_dialog_center);
        else
            contentView.setBackgroundResource(AppResources8.drawable.uispecs_bg_dialog_no_space);
        dialog.setContentView(contentView);
        // This must follow setContentView, because adjustLayouts casts the root's layout params,
        // which are set only once the window has attached the view.
        adjustLayouts(contentView, llContent, llTitle);
        if (bottomAligned) {
            // Gravity and animation follow placement: bottom sheets slide from the bottom edge,
            // other dialogs use the centre animation.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(AppResources8.style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(AppResources8.style.dialogCenterAnimation);
        }
        dialog.setCenterStyle(!bottomAligned);
        dialog.show();
        // Both cancel flags are applied right after show; setCancelable(false) also stops the back
        // key from closing the dialog.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
