/*
 * Base for panel functions whose action is to post one fixed message. The constructor stores the
 * message code. The value of c() serves as the item id, as a decimal string, and as the string
 * resource for the label. a(Context) builds a one-element list holding a middle-position button
 * item. The devId/callback/handler entry point uses only the handler and sends the stored code to
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCameraFunc implements ICameraFunc {
    /**
     * 发送消息
     */
    protected int messageWhat;

    public AbstractCameraFunc(int messageWhat){
        this.messageWhat = messageWhat;
    }

    @Override
    public String a() {
        // The id is the decimal string of c(), so subclasses with different c() values produce
        // different ids.
        return String.valueOf(c());
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem>  items = new ArrayList<>();
        items.add(
                ItemFactory.createButtonMessageItem(
                        a(),
                        context.getString(c()),
                        "",
                        NormaItem.LOCATE.MIDDLE,
                        CheckClickItem.CHECK_STATUS.NONE,
                        true
                )
        );
        return items;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void a(String devId, a callback, boolean isForeign, Handler handler) {
        // devId, callback and isForeign are ignored; a null handler makes this throw.
        handler.sendEmptyMessage(messageWhat);
    }
}
