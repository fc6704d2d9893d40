/*
 * Extends AlertDialog with a Builder that stores a title, a message, two buttons and
 * cancelability, then applies only the parts that were set in create. show is create followed by
 * Dialog.show. Button text may be given as a resource id, which is resolved through the builder's
 * context when it is set. The dialog is a plain AlertDialog subclass, so getButton and the click
 * listeners work as AlertDialog's do.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog whose buttons can be looked up (getButton), so a click on them can be traced. Builder
 * makes one with a message and positive/negative buttons.
 */
public class ButtonProvider extends AlertDialog {

    public ButtonProvider(Context context) {
        super(context);
    }

    public ButtonProvider(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        /**
         * Used both to build the dialog and to resolve button text ids.
         */
        private final Context context;

        /**
         * 0 means no explicit theme; create then uses the one-argument dialog constructor.
         */
        private final int themeResId;

        private CharSequence title;

        private CharSequence message;

        private CharSequence positiveText;

        private DialogInterface.OnClickListener positiveListener;

        private CharSequence negativeText;

        private DialogInterface.OnClickListener negativeListener;

        /**
         * Dialogs can be dismissed with back by default; only setCancelable(false) changes that.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            // Delegates with theme 0, which create treats as the default theme.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The text is resolved at once, so a later change of locale on the context does not
            // change it.
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ButtonProvider create() {
            // A theme id of 0 picks the constructor without a theme instead of passing 0 on.
            ButtonProvider dialog = themeResId == 0 ? new ButtonProvider(context) : new ButtonProvider(context, themeResId);
            // Unset parts are skipped: a builder given only a message makes a dialog with no title
            // and no buttons.
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            // A button is added only when its text was set; its listener may be null, and then a
            // click only dismisses the dialog, as AlertDialog does.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // Always applied, so the builder's default true is set explicitly on every dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public ButtonProvider show() {
            // Each call makes a new dialog, so calling show twice on one builder opens two
            // dialogs.
            ButtonProvider dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
