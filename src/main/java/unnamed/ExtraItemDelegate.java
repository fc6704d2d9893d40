/*
 * Base UI delegate for one device's settings list; the Context goes to the base class and the
 * device id is kept, read-only, for subclasses.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

/**
 * Settings-list delegate for the extra rows of a device (by its id). No row of the group settings
 * list is claimed by it.
 */
public class ExtraItemDelegate extends BaseUIDelegate {

    protected final String devId;

    public ExtraItemDelegate(Context context, String devId) {
        super(context);
        this.devId = devId;
    }
}
