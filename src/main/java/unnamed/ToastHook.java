/*
 * On API 25 only, hookToast reads the Toast's mTN object and that object's mHandler by reflection,
 * then puts a SafeHandler2 in place of the handler. SafeHandler2 hands message handling to the
 * original handler but catches and logs any Throwable raised during dispatch.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.L;

import java.lang.reflect.Field;

/**
 * @description 在Android 7.1.1 (API 25) 上替换Toast内部的Handler, 捕获分发消息时的异常
 */
public class ToastHook {

    private static Field tnField;

    private static Field handlerField;

    static {
        // If reflection fails here the fields stay null, and each later hookToast fails inside its
        // own catch and only logs.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Throwable e) {
            L.w("ToastNougat", "reflect error: " + e);
        }
    }

    public static void hookToast(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            Object obj = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(obj);
            if (preHandler != null) {
                // Handler() binds to the calling thread's Looper, so on a thread without one this
                // throws and is only logged.
                handlerField.set(obj, new SafeHandler2(preHandler));
            } else {
                L.w("ToastNougat", "preHandler is null");
            }
        } catch (Throwable e) {
            L.w("ToastNougat", "hook error: " + e);
        }
    }

    static class SafeHandler2 extends Handler {

        private Handler target;

        public SafeHandler2(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                L.w("ToastNougat", "dispatchMessage error" + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages without a callback arrive here through super.dispatchMessage and go to the
            // original handler's handleMessage.
            target.handleMessage(msg);
            L.d("ToastNougat", "handleMessage, transfer");
        }
    }
}
