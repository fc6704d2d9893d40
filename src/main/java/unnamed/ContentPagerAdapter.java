/*
 * Turns the host's list of page beans into dialog pages that a view pager can swipe through. For
 * each position it chooses a page class from the bean's content type and casts the view bean to
 * match. It does not return the new page: it hands it to host.setCurrentPage, and instantiateItem
 * reads it back through getCurrentPage before storing it in the host's page cache. Page count,
 * titles, icon-font titles and icon URIs all come from the same pageBeans list, so that list must
 * not change while the adapter is attached.
 */
package unnamed;

import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypePaletteBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;

public class ContentPagerAdapter extends EmptyTabPagerAdapter {
    protected ViewPagerContent host;

    public ContentPagerAdapter(ViewPagerContent host) {
        this.host = host;
    }

    /**
     * The content type comes from the bean at this position, not from contentTypeViewBean, so the
     * view bean must be the class each case casts to; a mismatch throws ClassCastException here.
     * The result goes only into host.currentPage, so callers must read getCurrentPage straight
     * after this call, before anything else replaces it.
     */
    protected void createPage(AbsContentTypeViewBean contentTypeViewBean, final int position) {
        switch (host.pageBeans.get(position).getContentType()) {
            case TYPE_FOMMATER_NUMBERPICKER:
                ContentTypeNumberPickerBean bean = (ContentTypeNumberPickerBean) contentTypeViewBean;
                // Only this case passes the host's formatter; the plain number-picker case below
                // uses the constructor without one.
                host.setCurrentPage(new PickerDialogContent(host.context.get(), bean,
                        ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER, host.getFormatter(), host.getListener()));
                break;
            case TYPE_NUMBERPICKER:
                ContentTypeNumberPickerBean bean1 = (ContentTypeNumberPickerBean) contentTypeViewBean;
                host.setCurrentPage(new PickerDialogContent(host.context.get(), bean1, ContentTypeEnum.TYPE_NUMBERPICKER, host.getListener()));
                break;
            case TYPE_COUNT_DOWN:
                ContentTypeCountDownBean countDownBean = (ContentTypeCountDownBean) contentTypeViewBean;
                host.setCurrentPage(new PickerDialogContent(host.context.get(), countDownBean, ContentTypeEnum.TYPE_COUNT_DOWN, host.getListener()));
                break;
            case TYPE_COUNT_DOWN_HM:
                ContentTypeCountDownBean countDownBean1 = (ContentTypeCountDownBean) contentTypeViewBean;
                host.setCurrentPage(new PickerDialogContent(host.context.get(), countDownBean1, ContentTypeEnum.TYPE_COUNT_DOWN_HM, host.getListener()));
                break;
            case TYPE_PALETTE:
                ContentTypePaletteBean palatteBean = (ContentTypePaletteBean) contentTypeViewBean;
                host.setCurrentPage(new PaletteDialogContent(host.context.get(), palatteBean));
                break;
            case TYPE_CHOOSE_ICON:
                ContentTypeChooseImageBean chooseIconBean = (ContentTypeChooseImageBean) contentTypeViewBean;
                host.setCurrentPage(new ChooseIconDialogContent(host.context.get(), chooseIconBean));
                break;
            case TYPE_CHOOSE_PIC:
                ContentTypeChooseImageBean chooseImageBean = (ContentTypeChooseImageBean) contentTypeViewBean;
                host.setCurrentPage(new ChooseImageDialogContent(host.context.get(), chooseImageBean));
                break;
            case TYPE_LIST_ITEM:
                ContentTypeListItem listItem = (ContentTypeListItem) contentTypeViewBean;
                host.setCurrentPage(new ListDialogContent(host.context.get(), listItem, host.getListener()));
                break;
            case TYPE_SINGLECHOOSE:
                host.setCurrentPage(new SingleChooseDialogContent(host.context.get(), (ContentTypeSingleChooseBean) contentTypeViewBean, host.getListener()));
                break;
            // Any type not listed above, including both light types that LightPage handles, builds
            // a LightPage and passes the type through so it can choose which seek bars to set up.
            default:
                ContentTypeLightBean lightBean = (ContentTypeLightBean) contentTypeViewBean;
                host.setCurrentPage(new LightPage(host.context.get(), host.pageBeans.get(position).getContentType(), lightBean, host.getListener()));
                break;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new page is built on every call, even when this position is already cached.
        createPage(host.pageBeans.get(position).getContentTypeViewBean(), position);
        // Only the first page built for a position is kept. Later calls for the same position
        // reuse the cached page, so ViewPagerContent.getData and setPageCountdown always work on
        // that first instance.
        if (!host.pageCache.containsKey(position)) {
            host.pageCache.put(position, host.getCurrentPage());
        }
        // The view comes from the cached page, which is not always the page createPage just built.
        View view = host.pageCache.get(position).attach(null);
        container.addView(view);
        // The view itself is the key object that ViewPager keeps for this position, which is why
        // isViewFromObject compares by identity.
        return view;
    }

    @Override
    public int getCount() {
        return host.pageBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return host.pageBeans.get(position).getTitle();
    }

    @Override
    public Spanned getPageTitle2(int position) {
        return host.pageBeans.get(position).getIconFont();
    }

    @Override
    public Uri getPageIcon(int position) {
        return host.pageBeans.get(position).getIconUri();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
