/*
 * Drives a screen that lists a device's links. loadLinks and updateLinks hand their work to a list
 * model built on this presenter's mHandler. The model's replies come back as messages, which
 * handleMessage turns into view calls or network-error handling. onDestroy releases the model
 * after the base presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.view.IDevLinkView;

import java.util.List;

public class DevLinkPresenter extends BasePresenter {

    private Context context;
    private IDevLinkView view;
    private LinkDevListModel listBusiness;

    public DevLinkPresenter(Context context, IDevLinkView view) {
        this.context = context;
        this.view = view;
        // The model is given mHandler so that its replies reach handleMessage below.
        listBusiness = new LinkDevListModel(context, mHandler);
    }

    public void loadLinks(String devId) {
        listBusiness.loadDevList(devId);
    }

    public void updateLinks(int pos, String devId) {
        listBusiness.deleteDevLink(pos, devId);
    }

    public int getLinkCount() {
        return listBusiness.getDevCount();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch casts msg.obj to Result, so any message with codes 1 to 4 must carry one.
        // Codes 1 and 3 only report the error, while 2 and 4 pass the Result's list to the view.
        switch (msg.what) {
            case 1:
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 3: {
                NetworkErrorHandler.handleNetworkError(context, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            }
            case 2:
                List linkList = (List) ((Result) msg.obj).getObj();
                view.showDevLinks(linkList);
                // The parent id is read from the first bean only, and only for a non-empty list.
                // An empty list leaves the view's parent id unchanged.
                if (linkList.size() > 0) {
                    view.setParentId(((DevLinkBean) linkList.get(0)).getParentId());
                }
                break;
            case 4: {
                view.showDevLinks((List) ((Result) msg.obj).getObj());
            }
            break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listBusiness.onDestroy();
    }
}
