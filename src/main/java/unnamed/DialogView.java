/*
 * Dialog that passes outside value updates and countdown progress to its body content, but only
 * when that body is a pager; other bodies silently ignore both calls.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

public class DialogView extends ContentDialog {

    public DialogView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void updateContent(int position, Object value, IDpParseBean parseBean) {
        if (content instanceof ContentPagerView) {
            ContentPagerView pagerView = (ContentPagerView) content;
            pagerView.updateContent(position, value, parseBean);
        }
    }

    /**
     * Both numbers pass unchanged to setPageCountdown.
     */
    public void updateProgress(int progress, int countdownLength) {
        if (content instanceof ViewPagerContent) {
            ViewPagerContent pagerView = (ViewPagerContent) content;
            pagerView.setPageCountdown(progress, countdownLength);
        }
    }
}
