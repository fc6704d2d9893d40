/*
 * Shows a full-screen guide that cannot be cancelled by the user. Each GuideItem supplies a title
 * and an optional image URL, which Fresco loads into one ViewPager page. A row of step dots and an
 * action button follow currentPage: the button moves forward one page, and on the last page it
 * dismisses the dialog. When the page changes, the adapter stops the previous page's animation and
 * starts the new one's, but only for URLs ending in ".gif". It uses the Animatable objects
 * captured in Fresco's callbacks. Builder collects the items and the dismiss listener and then
 * builds the dialog.
 */
package com.tuya.smart.scene.ui.widget.guidewindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.ScrollViewPager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppResources;
import unnamed.BasePagerAdapter;
import unnamed.Pair3;
import unnamed.SceneUiResources;
import unnamed.ThemeColors;

/**
 * the dialog will show guide layer
 *
 */
public class GuideLayerDialog extends Dialog {

    private ImageView actionButton;
    private ScrollViewPager contentPager;
    private LinearLayout stepContainer;
    private ImageView[] stepIndicators;
    private GuidePagerAdapter pagerAdapter;
    private final GuideItem[] items;
    /**
     * Mirrors the pager's selected position and changes only in onPageSelected. The dots, the
     * button and the animation switching all read it.
     */
    private int currentPage = 0;

    /**
     * Items are copied into a new array, so later writes to the caller's array do not change the
     * pages. setContentView must run before initViews, because findViewById needs the layout.
     * Back-press and outside touches are disabled, so the action button is the user's way out.
     */
    private GuideLayerDialog(Context context, GuideItem[] items, DialogInterface.OnDismissListener onDismissListener) {
        super(context, SceneUiResources.Styles.UiSpec_Guide_Dialog_FullScreen_TranslucentStatus);
        this.items = new GuideItem[items.length];
        System.arraycopy(items, 0, this.items, 0, items.length);

        setOnDismissListener(onDismissListener);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(SceneUiResources.Layouts.scene_ui_activity_guide_layer);
        initViews();
        setupPager();
        setupListeners();
    }


    private void initViews() {
        actionButton = (ImageView) findViewById(SceneUiResources.Ids.iv_action_button);
        contentPager = (ScrollViewPager) findViewById(SceneUiResources.Ids.svp_content);
        stepContainer = (LinearLayout) findViewById(SceneUiResources.Ids.ll_circle_guide);

        // ViewPager takes this margin in pixels: 40 px of space between pages.
        contentPager.setPageMargin(40);
        // SRC_IN keeps the icon's shape and fills it with the theme's primary colour.
        actionButton.setColorFilter(ThemeColors.Companion.getTheme().getPrimary().getColor(), PorterDuff.Mode.SRC_IN);
    }

    private void setupPager() {
        pagerAdapter = new GuidePagerAdapter();
        contentPager.setAdapter(pagerAdapter);
        createStepIndicators();
    }

    private void setupListeners() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // On the last page, a click dismisses the dialog. Otherwise it selects the next
                // page, which triggers onPageSelected.
                if (isLastPage()) {
                    GuideLayerDialog.this.dismiss();
                } else {
                    if (currentPage < items.length -1) {
                        contentPager.setCurrentItem(currentPage + 1);
                    }
                }
            }
        });

        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must run before currentPage is overwritten, because it needs the old page index
                // to stop that page's animation.
                pagerAdapter.updateAnimation(currentPage, position);
                currentPage = position;
                updateStepIndicators();
                updateActionButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Builds one dot per item, 25 px square, with a left margin of the dp_8 dimension converted to
     * pixels. Dot 0 starts checked because the pager opens on page 0.
     */
    private void createStepIndicators() {
        stepIndicators = new ImageView[items.length];
        for (int i = 0; i<stepIndicators.length; i++) {
            ImageView imageView = new ImageView(getContext());
            int imageWidth = 25;
            int marginLeft = (int)getContext().getResources().getDimension(AppResources.Dimens.dp_8);
            LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(imageWidth, imageWidth);
            layoutParams.setMargins(marginLeft, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setBackgroundResource(SceneUiResources.Drawables.scene_ui_guide_layer_step_checked);
            } else {
                imageView.setBackgroundResource(SceneUiResources.Drawables.scene_ui_guide_layer_step_unchecked);
            }
            stepIndicators[i] = imageView;
            stepContainer.addView(imageView);
        }
    }

    /**
     * Marks only the dot at currentPage as checked and unchecks all the others.
     */
    private void updateStepIndicators() {
        for (int i = 0; i<stepIndicators.length; i++) {
            if (currentPage == i) {
                stepIndicators[currentPage].setBackgroundResource(SceneUiResources.Drawables.scene_ui_guide_layer_step_checked);
            } else {
                stepIndicators[i].setBackgroundResource(SceneUiResources.Drawables.scene_ui_guide_layer_step_unchecked);
            }
        }
    }

    /**
     * Runs only from onPageSelected. With a single item no page change occurs, so the button keeps
     * the icon it started with, although a click still dismisses.
     */
    private void updateActionButton() {
        if (isLastPage()) {
            actionButton.setImageResource(SceneUiResources.Drawables.scene_ui_guide_close_icon);
        } else {
            actionButton.setImageResource(SceneUiResources.Drawables.scene_ui_guide_next_icon);
        }
    }

    private boolean isLastPage() {
        return currentPage == items.length - 1;
    }

    class GuidePagerAdapter extends BasePagerAdapter {
        /**
         * Maps a page position to a pair of (Fresco request id, Animatable). onSubmit stores the
         * id with a null Animatable, and onFinalImageSet fills in the Animatable once the image
         * has loaded.
         */
        private Map<Integer, Pair3<String,Animatable>> animatables = new ConcurrentHashMap<>();

        private GuidePagerAdapter() {}

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // Inflated without a parent and then added to the container by hand. The returned view
            // is the object isViewFromObject compares against.
            View itemView = inflater.inflate(SceneUiResources.Layouts.scene_ui_fragment_guide, null);
            container.addView(itemView);
            GuideItem item = items[position];
            // Pages without an image URL get no controller and show only their title.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(SceneUiResources.Ids.sdv_guide_icon);
                BaseControllerListener baseControllerListener = new BaseControllerListener() {

                    @Override
                    public void onSubmit(String id, Object caller) {
                        animatables.put(position, new Pair3<>(id, null));
                    }

                    @Override
                    public void onFinalImageSet(
                            String id,
                            Object imageInfo,
                            Animatable animatable) {
                        // The entry is found by request id, not by position. If destroyItem has
                        // already removed the page's entry, a late callback finds no match and the
                        // Animatable is not stored.
                        for (Map.Entry<Integer, Pair3<String,Animatable>> entry : animatables.entrySet()) {
                            int index = entry.getKey();
                            Pair3<String,Animatable> pair3 = entry.getValue();
                            if (null != pair3 && TextUtils.equals(pair3.first, id)) {
                                animatables.put(index, new Pair3<>(id, animatable));
                                // Starts the GIF right away if its page is already showing.
                                // onPageSelected may have run before the image finished loading,
                                // when there was still no Animatable to start.
                                if (index == currentPage && isGifAt(index)) {
                                    animatable.start();
                                }
                                break;
                            }
                        }
                    }
                };
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(item.getImageUrl()))
                        .setControllerListener(baseControllerListener)
                        .build();
                imageView.setController(controller);
            }
            ((TextView)itemView.findViewById(SceneUiResources.Ids.tv_guide_content)).setText(item.getTitle());
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view only if the container holds it. The animatable entry is dropped at
            // the same time.
            if (object instanceof View) {
                int index = container.indexOfChild((View) object);
                if (index != -1) {
                    animatables.remove(position);
                    container.removeViewAt(index);
                }
            }
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Case-sensitive suffix check, so a URL with anything after ".gif" is not treated as
         * animated.
         */
        private boolean isGifAt(int position) {
            return !TextUtils.isEmpty(items[position].getImageUrl())
                    && items[position].getImageUrl().endsWith(".gif");
        }

        /**
         * Stops the GIF at lastAt and starts the one at currentAt. Pages that are not loaded yet,
         * or whose images are not GIFs, are skipped.
         */
        void updateAnimation(int lastAt, int currentAt) {
            Pair3<String,Animatable> lastPair = animatables.get(lastAt);
            if (isGifAt(lastAt) && null != lastPair && null != lastPair.second) {
                ((Animatable)lastPair.second).stop();
            }
            Pair3<String,Animatable> currentPair = animatables.get(currentAt);
            if (isGifAt(currentAt) && null != currentPair && null != currentPair.second) {
                ((Animatable)currentPair.second).start();
            }
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return "";
        }
    }

    public static class Builder {
        private Context context;
        private GuideItem[] items;
        private DialogInterface.OnDismissListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null array becomes an empty one. If setItems is never called, items stays null for
         * build.
         */
        public Builder setItems(GuideItem[] items) {
            if (items == null) {
                this.items = new GuideItem[0];
            } else {
                this.items = items;
            }
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only constructs the dialog. The caller still has to call show().
         */
        public GuideLayerDialog build() {
            return new GuideLayerDialog(context, items, listener);
        }
    }

    /**
     * Parcelable carrier for one guide page. writeToParcel and the Parcel constructor must handle
     * title before imageUrl, because the fields are read back in the order they were written.
     */
    public static class GuideItem implements Parcelable {
        private String title;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public GuideItem(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(imageUrl);
        }

        protected GuideItem(Parcel in) {
            title = in.readString();
            imageUrl = in.readString();
        }

        public static final Creator<GuideItem> CREATOR = new Creator<GuideItem>() {
            @Override
            public GuideItem createFromParcel(Parcel source) {
                return new GuideItem(source);
            }

            @Override
            public GuideItem[] newArray(int size) {
                return new GuideItem[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the item holds no file descriptors.
            return 0;
        }
    }
}
