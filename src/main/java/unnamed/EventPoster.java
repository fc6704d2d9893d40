/*
 * Static helpers that wrap a payload in its matching event object and hand it to the inherited
 * post method.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public class EventPoster extends AlarmEventNotifier {
    public static void postCode(int code) {
        post(new CodeEvent(code));
    }

    public static void postCodeWithExtras(int code, Bundle extras) {
        post(new CodeEvent(code, extras));
    }

    public static void postEmpty() {
        post(new DevConfigEvent());
    }

    public static void postText(String text) {
        post(new TextEvent(text));
    }

    public static void postMessage(String message) {
        post(new MessageEvent(message));
    }

    public static void postStrings(List<String> strings) {
        post(new StringListEvent(strings));
    }

    /**
     * A single string fills StringListEvent's text field, not its list, so receivers must read
     * getText rather than getStrings.
     */
    public static void postString(String str) {
        post(new StringListEvent(str));
    }
}
