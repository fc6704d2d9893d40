/*
 * Static helpers that show, hide and detect the soft keyboard through InputMethodManager, working
 * on either a given EditText or the activity's focused view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Asks for input on the field, then calls toggleSoftInput, which flips the keyboard's
        // current state rather than only showing it.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard even when it was shown with SHOW_FORCED, unlike
        // hideKeyboard(Activity).
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 检查软键盘是否已经显示。
     *
     * @param activity 当前活动
     * @return true 显示键盘， false 未显示键盘
     */
    public static boolean isKeyboardVisible(Activity activity) {
        // Without a decor view the window has no content yet, so false is returned.
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Reports visible when the input method is active and the window has a focused view;
            // this checks focus state, not the keyboard's on-screen size.
            return inputMethodManager.isActive()
                    && activity.getWindow().getCurrentFocus() != null;
        } else {
            return false;
        }
    }

    /**
     * Close the keyboard
     */
    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide from, so nothing happens.
        View v = activity.getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves up a keyboard that showKeyboard opened with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
