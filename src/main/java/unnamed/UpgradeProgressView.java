/*
 * ProgressView subclass with only a context constructor, created by FirmwareUpgradePresenter.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.uispecs.component.ProgressView;

public class UpgradeProgressView extends ProgressView {
    public UpgradeProgressView(Context context){
        super(context);
    }
}
