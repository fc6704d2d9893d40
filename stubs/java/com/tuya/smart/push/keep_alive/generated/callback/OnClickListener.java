package com.tuya.smart.push.keep_alive.generated.callback;

import android.view.View;

/**
 * What data binding's compiler generates for the keep-alive module's click bindings (the data
 * binding tools are not served here): a click handed to the binding with its source id.
 */
public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        void a(int sourceId, View callbackArg0);
    }

    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.a(sourceId, view);
    }
}
