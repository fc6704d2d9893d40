package unnamed;

import android.content.Intent;

import com.tuya.social.amazon.triple.IFlow;

public abstract class BaseFlow implements IFlow {
    protected BaseApplication activity;
    protected Intent intent;

    public BaseFlow(BaseApplication activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
