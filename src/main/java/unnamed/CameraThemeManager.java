/*
 * Tracks the active camera theme id as a stack on a holder-idiom singleton, with a static default
 * used while the stack is empty. getCurrentThemeId reads the top of the stack, and getThemeStyle
 * maps id 1 to the new style and every other id to the old one. setDefaultTheme takes effect only
 * while nothing is pushed.
 */
package unnamed;

import java.util.Stack;

public final class CameraThemeManager {

    /**
     * Starts at 2, which getThemeStyle maps to the old style until another default or a pushed
     * theme replaces it.
     */
    private static int defaultTheme = 2;
    private Stack<Integer> themeStack = new Stack<>();

    private static class ThemeHolder {
        private static final CameraThemeManager INSTANCE = new CameraThemeManager();
    }

    private CameraThemeManager() {}

    public static CameraThemeManager getInstance() {
        return ThemeHolder.INSTANCE;
    }

    public static int getThemeStyle() {
        int theme = getCurrentThemeId();
        return 1 == theme
                ? CameraResources.style.newCameraTheme
                : CameraResources.style.oldCameraTheme;
    }

    public static int getCurrentThemeId() {
        CameraThemeManager manager = getInstance();
        Stack<Integer> stack = manager.getThemeStack();
        if (!stack.isEmpty()) {
            return stack.peek();
        }
        return defaultTheme;
    }

    public static void setDefaultTheme(int theme) {
        if (getInstance().getThemeStack().isEmpty()) {
            defaultTheme = theme;
        }
    }

    public void pushTheme(int theme) {
        themeStack.push(theme);
    }

    public void popTheme() {
        if (!themeStack.isEmpty()) {
            themeStack.pop();
        }
    }

    public Stack<Integer> getThemeStack() {
        return themeStack;
    }
}
