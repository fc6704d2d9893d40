/*
 * Gives each flow the activity and intent it was built with, leaving isMatch and execute to
 * subclasses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.social.amazon.triple.IFlow;

public abstract class BaseFlow implements IFlow {
    protected Activity activity;
    protected Intent intent;

    public BaseFlow(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
