/*
 * Assembles and shows a dialog from optional title, body and footer pieces. Builder fills the
 * protected fields of one helper instance. createDialog then inflates a shared layout, places each
 * piece that is present in its section and hides the absent ones, sizes everything through
 * applyLayout, and shows the dialog. The body is attached to the dialog and also handed to the
 * footer, so the footer can read the body's data. Window position, animation and background all
 * follow the bottom and fullWidth flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DialogBuilderHelper {
    protected boolean bottom = false;
    protected boolean cancelOnTouchOutside = false;
    protected boolean cancelable = true;
    protected boolean fullWidth = true;
    /**
     * Values of zero or less leave the layout height untouched; only a positive pixel value
     * overrides it.
     */
    protected int height = -1;
    protected DialogTitle titleContent;
    protected DialogContent bodyContent;
    protected DialogFooter footerContent;

    /**
     * Each setter writes straight into one helper instance, and build returns that same instance,
     * so later setter calls on the builder still change a helper that was already built.
     */
    public static class Builder {
        private DialogBuilderHelper dialog;

        public static Builder builder() {
            DialogBuilderHelper dialog = new DialogBuilderHelper();
            Builder builder = new Builder();
            builder.setDialog(dialog);
            return builder;
        }

        private void setDialog(DialogBuilderHelper dialog) {
            this.dialog = dialog;
        }

        public Builder setTitleContent(DialogTitle title) {
            dialog.titleContent = title;
            return this;
        }

        public Builder setBodyContent(DialogContent body) {
            dialog.bodyContent = body;
            return this;
        }

        public Builder setFooterContent(DialogFooter footer) {
            dialog.footerContent = footer;
            return this;
        }

        /**
         * The Boolean is unboxed into the field, so passing null throws a NullPointerException;
         * the same holds for setCancelOnTouchOutside.
         */
        public Builder setBottom(Boolean bottom) {
            dialog.bottom = bottom;
            return this;
        }

        public Builder setCancelOnTouchOutside(Boolean cancel) {
            dialog.cancelOnTouchOutside = cancel;
            return this;
        }

        public DialogBuilderHelper build() {
            return dialog;
        }
    }

    /**
     * Sizes the dialog root and decides which section gets the spare height. In bottom mode with
     * fullWidth, the width is the screen width minus 30dp and the bottom margin is 15dp. On a
     * 1080px screen at density 3 that gives 1080 - 90 = 990px of width and a 45px margin. Without
     * fullWidth the width is the full screen width and the minimum height is dropped.
     */
    private void applyLayout(final View contentView, final LinearLayout contentLayout, final LinearLayout titleLayout) {
        if (bottom) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if (fullWidth) {
                params.width = DimenUtils.getScreenWidth(contentView.getContext()) - DimenUtils.dp2px(contentView.getContext(), 30.0f);
                params.bottomMargin = DimenUtils.dp2px(contentView.getContext(), 15.0f);
            } else {
                params.width = DimenUtils.getScreenWidth(contentView.getContext());
            }
            if (bottom && !fullWidth) {
                contentView.setMinimumHeight(0);
            }
            if (height > 0) {
                params.height = height;
            }
            contentView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if (height > 0) {
                params.height = height;
            }
            contentView.setLayoutParams(params);
        }
        // The section given weight 1 takes the spare height: the body when present, otherwise the
        // title, otherwise the content section, which is also made visible again.
        if (bodyContent != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.weight = 1.0f;
            contentLayout.setLayoutParams(layoutParams);

        } else if (titleContent != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.weight = 1.0f;
            titleLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.weight = 1.0f;
            contentLayout.setLayoutParams(layoutParams);
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Bodies other than ViewPagerContent get a listener that caps the dialog at two thirds of
        // the screen height on every layout change. On a 1920px screen, a content view taller than
        // 1280px is set to 1280px.
        if (!(bodyContent instanceof ViewPagerContent)) {
            contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int contentViewHeight = contentView.getHeight();
                    int screenHeight23 = DimenUtils.getScreenHeight(contentView.getContext()) * 2 / 3;
                    if (contentViewHeight > screenHeight23) {
                        // The fresh FrameLayout params replace the earlier ones, so the
                        // bottom-mode width and margin and the section weight are applied again
                        // below.
                        contentView.setLayoutParams(new FrameLayout.LayoutParams(-1, screenHeight23));
                        if (DialogBuilderHelper.this.bottom) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                            params.width = DimenUtils.getScreenWidth(contentView.getContext()) - DimenUtils.dp2px(contentView.getContext(), 30.0f);
                            params.bottomMargin = DimenUtils.dp2px(contentView.getContext(), 15.0f);
                            contentView.setLayoutParams(params);
                        }
                        if (bodyContent != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                            layoutParams.weight = 1.0f;
                            contentLayout.setLayoutParams(layoutParams);

                        } else if (titleContent != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                            layoutParams.weight = 1.0f;
                            titleLayout.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                            layoutParams.weight = 1.0f;
                            contentLayout.setLayoutParams(layoutParams);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns null without building anything when the context is an Activity that is finishing.
     * The dialog is shown before the cancel flags are applied.
     */
    public DialogView createDialog(Context context) {

        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return null;
            }
        }

        DialogView dialog = new DialogView(context, R.style.FamilyDialog);
        View contentView = View.inflate(context, R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout titleLayout = (LinearLayout) contentView.findViewById(R.id.ll_title);
        LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_content);
        LinearLayout footerLayout = (LinearLayout) contentView.findViewById(R.id.ll_footer);

        if (titleContent != null) {
            View title = titleContent.getView();
            titleLayout.addView(title);
            ViewGroup.LayoutParams params = title.getLayoutParams();
            // -1 is MATCH_PARENT, so the title fills the height of its section.
            params.height = -1;
            title.setLayoutParams(params);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        if (bodyContent != null) {
            // attach gives the body its dialog and returns the body's view; setContent then lets
            // DialogView route value and progress updates to the body.
            View body = bodyContent.attach(dialog);

            contentLayout.addView(body);

            dialog.setContent(bodyContent);

            ViewGroup.LayoutParams params = body.getLayoutParams();
            params.height = -1;

            body.setLayoutParams(params);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if (footerContent != null) {
            View footer = footerContent.attach(dialog);
            footerLayout.addView(footer);
            ViewGroup.LayoutParams params = footerLayout.getLayoutParams();
            // -2 is WRAP_CONTENT, so the footer section takes only its content's height.
            params.height = -2;
            footerLayout.setLayoutParams(params);
            // The footer receives the body, which is null when no body was set.
            footerContent.setContent(bodyContent);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        if (fullWidth) {
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        } else {
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }




        // The content view is added before applyLayout runs because applyLayout casts the view's
        // layout params. The view was inflated with no parent, so it only gets those params once
        // it is set as the dialog content.
        dialog.setContentView(contentView);
        applyLayout(contentView, contentLayout, titleLayout);
        if (bottom) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }

        // setCenterStyle receives the opposite of bottom, so bottom dialogs are never
        // center-styled.
        dialog.setCenterStyle(!bottom);
        dialog.show();

        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);

        return dialog;
    }
}
