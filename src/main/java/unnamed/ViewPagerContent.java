/*
 * Hosts several dialog pages in a swipeable pager under a single dialog. It gives each page bean
 * its index as a position, and ContentPagerAdapter uses those beans to build and cache one page
 * per position. The adapter reads pageBeans, the formatter and the listener from this object, and
 * puts newly built pages into currentPage. getData and setPageCountdown go through pageCache, so
 * they only reach pages the pager has already created. A top arrow is hidden or shown from the
 * page types and the compact flag, and tapping it dismisses the owning dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.ScrollWrapContentViewPager;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.HashMap;
import java.util.List;

public class ViewPagerContent extends DialogContent {
    protected List<ContentViewPagerBean> pageBeans;
    /**
     * Maps a page position to the first page built for it, and is filled by
     * ContentPagerAdapter.instantiateItem. A position has no entry until the pager creates that
     * page.
     */
    protected HashMap<Integer, DialogContent> pageCache = new HashMap<>();
    protected ContentPagerAdapter pagerAdapter;

    private NumberPicker.Formatter formatter;
    private ScrollWrapContentViewPager viewPager;
    private DialogContent currentPage;
    private ImageView arrowView;
    private IDialogListener listener;
    private boolean compact = false;

    public ViewPagerContent(Context context, List<ContentViewPagerBean> contentBeanList, boolean compact, IDialogListener listener) {
        this(context, contentBeanList, compact, listener, null);
    }

    public ViewPagerContent(Context context, List<ContentViewPagerBean> contentBeanList, boolean compact,
                            IDialogListener listener, NumberPicker.Formatter formatter) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_viewpager, null);
        this.listener = listener;
        this.pageBeans = contentBeanList;
        this.compact = compact;
        this.formatter = formatter;
        // The adapter must exist before setupViews, which installs it. createAdapter can be
        // overridden to supply a subclass.
        createAdapter();
        setupViews();
    }

    protected void createAdapter() {
        pagerAdapter = new ContentPagerAdapter(this);
    }

    public NumberPicker.Formatter getFormatter() {
        return formatter;
    }

    public IDialogListener getListener() {
        return listener;
    }

    public void setCurrentPage(DialogContent content) {
        currentPage = content;
    }

    public DialogContent getCurrentPage() {
        return currentPage;
    }

    public List<ContentViewPagerBean> getPageBeans() {
        return pageBeans;
    }

    private void setupViews() {
        // Positions are written before the adapter is set, so every page, and every value it
        // reports through its listener, carries its index in the list.
        for (int i = 0; i < pageBeans.size(); i++) {
            pageBeans.get(i).getContentTypeViewBean().setPosition(i);
        }
        viewPager = (ScrollWrapContentViewPager) view.findViewById(Res.Id.viewpager);
        // ViewPager keeps up to four pages on each side of the current one, so in a dialog with
        // nine pages or fewer, pages created once stay attached and their cached state stays live.
        viewPager.setOffscreenPageLimit(4);
        arrowView = (ImageView) view.findViewById(Res.Id.ivArrow);

        viewPager.setAdapter(pagerAdapter);

        if (compact) {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils3.dpToPx(context.get(), 259)));
        } else {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils3.dpToPx(context.get(), 280)));
        }
        // For a single page, the arrow is shown only when it has no footer and is not a countdown.
        // For several pages, only the first page's type decides. This only ever sets VISIBLE;
        // otherwise the layout's own visibility stays, and compact then hides the arrow in every
        // case.
        if ((pageBeans.size() == 1 && !pageBeans.get(0).isShowFooter()
                && pageBeans.get(0).getContentType() != ContentTypeEnum.TYPE_COUNT_DOWN
                && pageBeans.get(0).getContentType() != ContentTypeEnum.TYPE_COUNT_DOWN_HM) ||
                (pageBeans.size() > 1 &&
                        (pageBeans.get(0).getContentType() != ContentTypeEnum.TYPE_COUNT_DOWN
                                && pageBeans.get(0).getContentType() != ContentTypeEnum.TYPE_COUNT_DOWN_HM))) {
            arrowView.setVisibility(View.VISIBLE);
        }
        if (compact) arrowView.setVisibility(View.INVISIBLE);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPageScrolled2();
            }

            @Override
            public void onPageSelected(int position) {
                // Each new page resets the arrow from its own type alone; unlike the initial
                // check, the footer flag is not considered here.
                if (pageBeans.get(position).getContentType() == ContentTypeEnum.TYPE_COUNT_DOWN
                        || pageBeans.get(position).getContentType() == ContentTypeEnum.TYPE_COUNT_DOWN_HM) {
                    arrowView.setVisibility(View.INVISIBLE);
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                }
                if (compact) arrowView.setVisibility(View.INVISIBLE);
                onPageSelected2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewClickUtils.setOnClickListener(arrowView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * onPageScrolled2 and onPageSelected2 are empty hooks that subclasses can fill;
     * onPageSelected2 runs after the arrow has been updated.
     */
    protected void onPageScrolled2() {
    }

    protected void onPageSelected2(int position) {
    }

    /**
     * The bean at this position must be a ContentTypeCountDownBean, and its cached page, if any, a
     * PickerDialogContent, or the casts throw. Only a positive countDown is stored in the bean,
     * but the cached page is started with the value either way.
     */
    public void setPageCountdown(int position, int countDown) {
        ContentTypeCountDownBean countDownBean = (ContentTypeCountDownBean) pageBeans.get(position).getContentTypeViewBean();
        if (countDown > 0) {
            countDownBean.setTime(countDown);
        }
        if (pageCache.containsKey(position)) {
            ((PickerDialogContent) pageCache.get(position)).startCountdown(countDown);
        }
    }

    public ScrollViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public Object getData() {
        // This reads the cache for the current item, so that page must already have been created
        // by the adapter; if it has not, content is null.
        DialogContent content = pageCache.get(viewPager.getCurrentItem());
        return content.getData();
    }

}
