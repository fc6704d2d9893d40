/*
 * Specializes a view pager of dialog pages: it installs ContentViewFactory to build pages, passes
 * outside value updates to a cached page by position, and drives the seek-bar hint animation as
 * pages scroll or are selected. pageBeans and pageCache come from the parent. Updates and
 * animations reach only pages already present in pageCache, so calls made before a page is built
 * have no effect.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.IShortcutUpdator;

import java.util.List;
import java.util.Set;

public class ContentPagerView extends ViewPagerContent {
    public ContentPagerView(Context mContext, List<ContentViewPagerBean> beans, boolean isPageSwiping, IDialogListener mListener, NumberPicker.Formatter formatter) {
        super(mContext, beans, isPageSwiping, mListener, formatter);
    }

    /**
     * Any exception, including one from a position that has no page bean, is printed and
     * swallowed, so callers get no failure signal.
     */
    public void updateContent(int position, Object value, IDpParseBean parseBean) {
        try {
            pageBeans.get(position).getContentTypeViewBean();
            if(pageCache.containsKey(position)){
                DialogContent content = pageCache.get(position);
                // Only pages that implement IShortcutUpdator accept values; any other cached page
                // ignores the update.
                if (content instanceof IShortcutUpdator) {
                    IShortcutUpdator updator = (IShortcutUpdator) content;
                    updator.updateValue(value, parseBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createAdapter() {
        pagerAdapter = new ContentViewFactory(this);
    }

    @Override
    protected void onPageScrolled2() {
        if (pageBeans.size() == 1 && pageBeans.get(0).getContentType() == ContentTypeEnum.TYPE_SEEKBAR) {
            SeekBarDialogContent content = (SeekBarDialogContent) pageCache.get(0);
            content.playHintAnimation();
        }
    }

    @Override
    protected void onPageSelected2(int position) {
        // Every cached seek-bar page is visited so that the newly selected one plays its hint
        // while the rest hide their indicators.
        Set<Integer> keys = pageCache.keySet();
        for (int key : keys) {
            DialogContent content = pageCache.get(key);
            if (content instanceof SeekBarDialogContent) {
                if (key == position) {
                    ((SeekBarDialogContent) content).playHintAnimation();
                } else {
                    ((SeekBarDialogContent) content).stopAnimation();
                }
            }
        }
    }


}
