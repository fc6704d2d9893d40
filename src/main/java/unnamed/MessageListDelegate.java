/*
 * Holds a text-row click listener for subclasses; this class itself only stores it and hands the
 * context to the base delegate.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

/**
 * Settings-list delegate for the message rows; clicks go to the listener set here. No row of the
 * group settings list is claimed by it.
 */
public class MessageListDelegate extends BaseUIDelegate {

    /**
     * Stays null until setClickListener is called; nothing in this class reads it.
     */
    protected OnTextItemClickListener clickListener;

    public MessageListDelegate(Context context) {
        super(context);
    }

    public void setClickListener(OnTextItemClickListener listener) {
        this.clickListener = listener;
    }
}
