/*
 * A mutable holder filled through chained setters and read back through getters. Only the Context
 * is fixed at construction. Unset int fields stay 0, and no setter checks its value.
 */
package unnamed;

import android.content.Context;

/** One item of a swipe menu: background, text, text colour and size. */
public class SwipeMenuItemBuilder {
    private final Context context;
    private int background;
    /**
     * text is held as an int, not a String.
     */
    private int text;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItemBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * SwipeMenuItemBuilder(ctx).setText(t).setWidth(w).setHeight(h). A repeated call overwrites
     * the earlier value.
     */
    public SwipeMenuItemBuilder setBackground(int background) {
        this.background = background;
        return this;
    }

    public SwipeMenuItemBuilder setText(int text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getBackground() {
        return background;
    }

    public int getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
