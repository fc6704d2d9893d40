/*
 * Builds android.os.Message objects from the global pool, setting what to the given type and
 * filling arg1, obj, or a Result that carries error fields or a payload. Every builder starts from
 * a pooled message obtained through obtainMessage.
 */
package unnamed;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

@Deprecated
public class MessageFactory {
    /**
     * The Result carries only the error text and code; its payload object is not set.
     */
    public static Message createErrorMessage(int msgType, String errorCode, String error) {
        Message msg = obtainMessage(msgType);
        Result result = new Result();
        result.error = error;
        result.errorCode = errorCode;
        msg.obj = result;
        return msg;
    }

    public static Message createErrorMessageWithObj(int msgType, String errorCode, String error, Object obj) {
        Message msg = obtainMessage(msgType);
        Result result = new Result();
        result.error = error;
        result.errorCode = errorCode;
        result.setObj(obj);
        msg.obj = result;
        return msg;
    }

    public static Message obtainMessage(int msgType) {
        // Message.obtain reuses a pooled instance when one is free instead of allocating a new
        // one.
        Message msg = Message.obtain();
        msg.what = msgType;
        return msg;
    }

    public static Message createMessageWithArg(int msgType, int arg) {
        Message msg = obtainMessage(msgType);
        msg.arg1 = arg;
        return msg;
    }

    public static Message createMessageWithObj(int msgType, Object obj) {
        Message msg = obtainMessage(msgType);
        msg.obj = obj;
        return msg;
    }

    public static Message createMessageWithArgAndObj(int msgType, int arg, Object obj) {
        // Builds on createMessageWithObj and then sets arg1, so obj holds the raw object rather
        // than a Result.
        Message msg = createMessageWithObj(msgType, obj);
        msg.arg1 = arg;
        return msg;
    }

    /**
     * Unlike createMessageWithObj, the object is wrapped in a Result whose error fields stay
     * unset.
     */
    public static Message createResultMessage(int msgType, Object obj) {
        Message msg = obtainMessage(msgType);
        Result result = new Result();
        result.setObj(obj);
        msg.obj = result;
        return msg;
    }
}
