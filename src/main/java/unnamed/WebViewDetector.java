/*
 * Reports whether an activity's or fragment's view tree holds a WebView. Both overloads first
 * treat a whitelisted class name as a match without inspecting views. They then walk the tree
 * depth-first, using an ArrayDeque as a stack. They return true at the first WebView and false
 * once every view has been visited.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;

/**
 * 检测 Activity 或 Fragment 中是否包含 WebView
 */
public class WebViewDetector {
    /**
     * 检查 activity 中是否包含 WebView
     */
    public static boolean hasWebView(Activity activity) {
        if (WebViewWhitelist.isWhitelisted(activity.getClass().getName())) {
            return true;
        }
        // Starts from the content view when present and falls back to the whole decor view.
        View root = activity.getWindow().getDecorView();
        ArrayDeque<View> queue = new ArrayDeque<>();
        View content = root.findViewById(android.R.id.content);
        queue.addLast(content != null ? content : root);
        while (!queue.isEmpty()) {
            // Peeked, tested, then popped; its children are pushed afterwards, so the last child
            // is visited next.
            View view = queue.getLast();
            if (view instanceof WebView) {
                return true;
            }
            queue.pollLast();
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int count = vg.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        View child = vg.getChildAt(i);
                        // Skips null children and a child identical to its parent, which would
                        // otherwise be pushed again forever.
                        if (child != null && child != view) {
                            queue.addLast(child);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查 fragment 中是否包含 WebView
     */
    public static boolean hasWebView(Fragment fragment) {
        if (WebViewWhitelist.isWhitelisted(fragment.getClass().getName())) {
            return true;
        }
        View root = fragment.getView();
        // A fragment without a view cannot hold a WebView, so false is returned unless the class
        // is whitelisted.
        if (root == null) {
            return false;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.addLast(root);
        while (!queue.isEmpty()) {
            View view = queue.getLast();
            if (view instanceof WebView) {
                return true;
            }
            queue.pollLast();
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int count = vg.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        View child = vg.getChildAt(i);
                        if (child != view) {
                            queue.addLast(child);
                        }
                    }
                }
            }
        }
        return false;
    }
}
