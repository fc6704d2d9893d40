/*
 * Adds getMessage overloads that pass straight through to MessageFactory's arg and arg-plus-obj
 * builders, so callers use one name for both.
 */
package unnamed;

import android.os.Message;

/**
 * The camera models' message builder: MessageFactory's messages, and getMessage for a message
 * with an arg (and an obj).
 */
public class MessageUtil extends MessageFactory {

    public static Message getMessage(int msgType, int arg, Object obj) {
        return createMessageWithArgAndObj(msgType, arg, obj);
    }

    public static Message getMessage(int msgType, int arg) {
        return createMessageWithArg(msgType, arg);
    }
}
