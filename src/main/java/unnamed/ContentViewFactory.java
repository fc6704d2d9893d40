/*
 * Builds dialog pages for a ContentPagerView. For each position it reads the content type from the
 * host's page bean and creates the matching seek-bar, switch or single-choice page, then hands
 * that page to the host as the current page. Every other content type goes to the parent adapter.
 */
package unnamed;

import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;

public class ContentViewFactory extends ContentPagerAdapter {
    public ContentViewFactory(ViewPagerContent viewPagerContent) {
        super(viewPagerContent);
    }


    @Override
    protected void createPage(AbsContentTypeViewBean viewBean, int position) {

        // The type comes from the host's page bean at position, not from viewBean, so viewBean
        // must be the matching bean subclass or the cast below throws.
        switch (host.getPageBeans().get(position).getContentType()) {
            case TYPE_SEEKBAR:
                ContentTypeSeekBarBean seekBarDataBean = (ContentTypeSeekBarBean) viewBean;
                SeekBarDialogContent seekBarDialogContent = new SeekBarDialogContent(host.getContext().get(), seekBarDataBean, host.getListener());
                // Each new page reaches the host through setCurrentPage rather than being
                // returned.
                host.setCurrentPage(seekBarDialogContent);
                break;
            case TYPE_SWITCH:
                ContentTypeSwitchBean switchDataBean = (ContentTypeSwitchBean) viewBean;
                SwitchDialogContent switchDialogContent = new SwitchDialogContent(host.getContext().get(), switchDataBean, host.getListener());
                host.setCurrentPage(switchDialogContent);
                break;
            case TYPE_SINGLECHOOSE:
                ContentTypeSingleChooseBean singleChooseDataBean = (ContentTypeSingleChooseBean) viewBean;
                SingleChooseDialogContent singleChooseDialogContent = new SingleChooseDialogContent(host.getContext().get(), singleChooseDataBean, host.getListener());
                host.setCurrentPage(singleChooseDialogContent);
                break;
            default:
                super.createPage(viewBean, position);
                break;
        }
    }
}
