/*
 * Help-and-feedback menu entry that reuses the superclass rows and puts a spacer above them.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class HelpFeedbackFunc extends BaseCameraFunc {

    public HelpFeedbackFunc(int messageWhat) {
        super(messageWhat);
    }


    @Override
    public int A_() {
        return AppStrings.help_and_feedback;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = super.a(context);
        SpaceItem item = new SpaceItem();
        // Relies on the list from super.a being modifiable, since the spacer is inserted into it
        // directly.
        list.add(0, item);
        return list;
    }


}
