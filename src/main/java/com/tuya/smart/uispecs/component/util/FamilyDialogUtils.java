/*
 * Every public method ends in one of two builders: show for message and input dialogs, and choose
 * for lists. Both build a platform AlertDialog, show it, and then replace the buttons' click
 * handlers. Each button's behaviour is a ButtonAction made from the caller's listener. A click is
 * first passed to ViewTrackerAgent, then the action runs, and the dialog closes only when the
 * action returns true or there is no action. Many public methods, including the one- and
 * two-letter ones, only forward to another overload with default texts or flags.
 */
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the app's standard dialogs: notices, confirm/cancel questions, single choice lists and
 * text input. Every method shows the dialog at once and returns it.
 */
public class FamilyDialogUtils {

    /**
     * The single callback of the one-button notice a(Context, String, String, ConfirmListener).
     */
    public interface ConfirmListener {
        void onConfirmClick();
    }

    /**
     * The actions wrapping these callbacks always return true, so the dialog closes after either
     * one.
     */
    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * Told by a dialog content about changes of the value at a page position: onSwitchToggled when a
     * switch flips, onValueChosen when a choice is made, onCountdownStarted when a countdown starts.
     */
    public interface ConfirmReturnListener extends IDialogListener {
        void onSwitchToggled(int position, Object data);

        void onValueChosen(int position, Object data);

        void onCountdownStarted(int position, Object data);
    }

    /**
     * onConfirm gets the entered text and returns true when the dialog may close.
     */
    public interface InputDialogListener {
        boolean onConfirm(String text);

        /**
         * Optional. The dialog always closes after it runs.
         */
        default void onCancel() {
        }
    }

    /**
     * a(String) (also named onSave) gets the entered text and returns true when the dialog may
     * close; a() is told about cancel.
     */
    public interface SaveListener {
        /**
         * showInputDialog calls this one, so overriding it replaces onSave instead of adding to
         * it.
         */
        default boolean a(String text) {
            return onSave(text);
        }

        /**
         * With no override, any text is accepted and the dialog closes.
         */
        default boolean onSave(String text) {
            return true;
        }

        /**
         * Forwards to onCancel; the cancel button closes the dialog afterwards in every case.
         */
        default void a() {
            onCancel();
        }

        default void onCancel() {
        }
    }

    /**
     * onChoose receives the tapped position after the dialog has been dismissed; onCancelClick is
     * optional.
     */
    public interface SingleChooseListener {
        void onChoose(int position);

        default void onCancelClick() {
        }
    }

    /**
     * onChoose gets the chosen position, onCancel is told about cancel.
     */
    public interface SingleChooseCACListener {
        void onChoose(int position);

        /**
         * Called only from the cancel button; closing with back or an outside touch does not call
         * it.
         */
        void onCancel();
    }

    /**
     * onConfirm gets the chosen position; onChoose is told about each choice as it is made.
     */
    public interface SingleChooseConfirmAndCancelListener extends BooleanConfirmAndCancelListener {
        /**
         * The position arrives boxed as an Integer.
         */
        default void onChoose(Object data) {
        }

        @Override
        default boolean onCancel(Object data) {
            return true;
        }
    }

    public interface SimpleChooseReturnListener {
        /**
         * The map holds at most one entry, the chosen position with its title, and is empty when
         * nothing was tapped.
         */
        void onChooseResult(Map<Integer, String> selectedResult);
    }

    /**
     * A button action; returns true when the dialog should close.
     */
    private interface ButtonAction {
        /**
         * A null action counts as true.
         */
        boolean run(Dialog dialog);
    }

    /**
     * Passing 0 as a button colour keeps the theme's colour, because bindButton then skips
     * setTextColor.
     */
    private static final int NO_COLOR = 0;

    /**
     * Builds and shows a dialog with up to two buttons. A null or empty button text leaves that
     * button out. The buttons close the dialog only when their action returns true.
     */
    private static AlertDialog show(Context context, CharSequence title, CharSequence message, View view,
                                    CharSequence confirmText, CharSequence cancelText, boolean cancelable,
                                    int confirmColor, int cancelColor,
                                    final ButtonAction confirm, final ButtonAction cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title or message is left out instead of being shown blank.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            // A null listener still makes the builder create the button; the real handler is
            // attached after show.
            builder.setPositiveButton(confirmText, null);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();
        // Outside touches follow cancelable here. Some callers change this after show returns.
        dialog.setCanceledOnTouchOutside(cancelable);
        // Has to come before bindButton, because getButton returns null until the dialog is shown,
        // and the buttons would then keep the builder's close-on-click handler.
        dialog.show();
        bindButton(dialog, DialogInterface.BUTTON_POSITIVE, confirmColor, confirm);
        bindButton(dialog, DialogInterface.BUTTON_NEGATIVE, cancelColor, cancel);
        return dialog;
    }

    private static void bindButton(final AlertDialog dialog, final int which, int color, final ButtonAction action) {
        Button button = dialog.getButton(which);
        // No button exists when its text was empty, so there is nothing to bind.
        if (button == null) {
            return;
        }
        if (color != NO_COLOR) {
            button.setTextColor(color);
        }
        // Replacing the button's listener also removes the automatic close, which lets an action
        // keep the dialog open.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the action, so it also sees clicks that keep the dialog open.
                ViewTrackerAgent.onClick(dialog, which);
                // A null action, as with a plain ok button, just closes the dialog.
                if (action == null || action.run(dialog)) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The listener's result decides whether the dialog closes, and a null listener always closes
     * it. All callers pass null data.
     */
    private static ButtonAction confirmOf(final BooleanConfirmAndCancelListener listener, final Object data) {
        return new ButtonAction() {
            @Override
            public boolean run(Dialog dialog) {
                return listener == null || listener.onConfirm(data);
            }
        };
    }

    private static ButtonAction cancelOf(final BooleanConfirmAndCancelListener listener, final Object data) {
        return new ButtonAction() {
            @Override
            public boolean run(Dialog dialog) {
                return listener == null || listener.onCancel(data);
            }
        };
    }

    /**
     * For ConfirmAndCancelListener the action always returns true, so the dialog closes whatever
     * the listener does.
     */
    private static ButtonAction confirmOf(final ConfirmAndCancelListener listener) {
        return new ButtonAction() {
            @Override
            public boolean run(Dialog dialog) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return true;
            }
        };
    }

    private static ButtonAction cancelOf(final ConfirmAndCancelListener listener) {
        return new ButtonAction() {
            @Override
            public boolean run(Dialog dialog) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        };
    }

    private static String string(Context context, int resId) {
        // Resource id 0 gives null, which makes show leave that text out.
        return resId == 0 ? null : context.getString(resId);
    }

    // ---- notices (one button) ----

    /**
     * A notice with one confirm button.
     */
    public static Dialog a(Context context, String title, String message, final ConfirmListener listener) {
        // The button uses the platform's ok text and there is no cancel button. Back and outside
        // touches still close the dialog, without calling the listener.
        return show(context, title, message, null, context.getString(android.R.string.ok), null, true,
                NO_COLOR, NO_COLOR, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                        return true;
                    }
                }, null);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        return a(context, title, message, listener);
    }

    /**
     * A notice with only an "ok" button that just closes it.
     */
    public static Dialog b(Context context, String title, String message) {
        // Both actions are null, so the button only closes the dialog.
        return show(context, title, message, null, context.getString(android.R.string.ok), null, true,
                NO_COLOR, NO_COLOR, null, null);
    }

    public static Dialog showAlertDialog(Context context, String title, String message) {
        return b(context, title, message);
    }

    /**
     * A notice with one button of the given text.
     */
    public static Dialog showNoticeDialog(Context context, String title, String message, String buttonText,
                                          ConfirmAndCancelListener listener) {
        // With no cancel text there is no second button, so onCancelClick is never called from
        // this dialog.
        return show(context, title, message, null, buttonText, null, true, NO_COLOR, NO_COLOR,
                confirmOf(listener), null);
    }

    /**
     * A notice with a single confirm button of the given text; only that button is shown.
     */
    public static Dialog showNoticeDialog(Context context, String title, ConfirmAndCancelListener listener) {
        // The button uses the platform's ok text and the dialog has no message; only
        // onConfirmClick can be called.
        return show(context, title, null, null, context.getString(android.R.string.ok), null, true,
                NO_COLOR, NO_COLOR, confirmOf(listener), null);
    }

    // ---- confirm / cancel ----

    public static Dialog a(Context context, String title, String message, ConfirmAndCancelListener listener) {
        // Uses the platform's ok and cancel texts; both buttons close the dialog after calling the
        // listener.
        return show(context, title, message, null, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), true, NO_COLOR, NO_COLOR,
                confirmOf(listener), cancelOf(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, int titleRes, int messageRes, ConfirmAndCancelListener listener) {
        // A resource id of 0 leaves the title or message out.
        return a(context, string(context, titleRes), string(context, messageRes), listener);
    }

    public static Dialog b(Context context, String title, String message, ConfirmAndCancelListener listener) {
        return a(context, title, message, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message,
                                                    ConfirmAndCancelListener listener) {
        return a(context, title, message, listener);
    }

    /**
     * Confirm only: the confirm button has the given text, the dialog has no cancel button.
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
                           ConfirmAndCancelListener listener) {
        return show(context, title, message, null, confirmText, null, true, NO_COLOR, NO_COLOR,
                confirmOf(listener), cancelOf(listener));
    }

    public static Dialog a(Context context, String title, String message, String confirmText, String cancelText,
                           ConfirmAndCancelListener listener) {
        return show(context, title, message, null, confirmText, cancelText, true, NO_COLOR, NO_COLOR,
                confirmOf(listener), cancelOf(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, ConfirmAndCancelListener listener) {
        return a(context, title, message, confirmText, cancelText, listener);
    }

    public static Dialog a(Context context, String title, String message, String confirmText, String cancelText,
                           BooleanConfirmAndCancelListener listener) {
        // Sets cancelable to true by default; showTwoButtonDialog and showCustomButtonDialog do
        // the same.
        return a(context, title, message, confirmText, cancelText, true, listener);
    }

    public static Dialog showTwoButtonDialog(Context context, String title, String message, String confirmText,
                                             String cancelText, BooleanConfirmAndCancelListener listener) {
        return a(context, title, message, confirmText, cancelText, true, listener);
    }

    public static Dialog showCustomButtonDialog(Context context, String title, String message, String confirmText,
                                                String cancelText, BooleanConfirmAndCancelListener listener) {
        return a(context, title, message, confirmText, cancelText, true, listener);
    }

    public static Dialog a(Context context, String title, String message, String confirmText, String cancelText,
                           boolean cancelable, BooleanConfirmAndCancelListener listener) {
        // The listener decides whether the dialog closes. For example, onConfirm returning false
        // keeps it open until a later click returns true. With cancelable false, back and outside
        // touches cannot close it.
        return show(context, title, message, null, confirmText, cancelText, cancelable, NO_COLOR, NO_COLOR,
                confirmOf(listener, null), cancelOf(listener, null));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, boolean cancelable,
                                                    BooleanConfirmAndCancelListener listener) {
        return a(context, title, message, confirmText, cancelText, cancelable, listener);
    }

    public static Dialog showTwoButtonDialogCancelable(Context context, String title, String message, String confirmText,
                                                       String cancelText, boolean cancelable,
                                                       BooleanConfirmAndCancelListener listener) {
        return a(context, title, message, confirmText, cancelText, cancelable, listener);
    }

    /**
     * Confirm and cancel with the given button colours.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText, String cancelText,
                           int confirmColor, int cancelColor, boolean cancelable,
                           BooleanConfirmAndCancelListener listener) {
        // A colour of 0 keeps the theme's colour for that button.
        return show(context, title, message, null, confirmText, cancelText, cancelable, confirmColor, cancelColor,
                confirmOf(listener, null), cancelOf(listener, null));
    }

    /**
     * Confirm and cancel around a custom view, with button colours. The view is shown below the
     * message.
     */
    public static Dialog showCustomViewDialog(Context context, String title, String message, boolean cancelable, String confirmText,
                           String cancelText, int confirmColor, int cancelColor, boolean showConfirm,
                           boolean cancelOnTouchOutside, boolean showCancel, boolean showTitle, View view,
                           BooleanConfirmAndCancelListener listener) {
        // A false show flag passes a null text, which makes show leave out that title or button;
        // the message is always kept.
        AlertDialog dialog = show(context, showTitle ? title : null, message, view,
                showConfirm ? confirmText : null, showCancel ? cancelText : null, cancelable,
                confirmColor, cancelColor, confirmOf(listener, null), cancelOf(listener, null));
        // Set after show and overrides the value taken from cancelable. For example, cancelable
        // true with cancelOnTouchOutside false closes on back but not on an outside touch.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    /**
     * Confirm and cancel around a custom view.
     */
    public static Dialog showCustomViewDialog(Context context, String title, String message, View view, String confirmText,
                           String cancelText, BooleanConfirmAndCancelListener listener) {
        return show(context, title, message, view, confirmText, cancelText, true, NO_COLOR, NO_COLOR,
                confirmOf(listener, null), cancelOf(listener, null));
    }

    public static Dialog showCustomViewDialog(Context context, String title, String message, String confirmText, String cancelText,
                           boolean cancelable, View view, BooleanConfirmAndCancelListener listener) {
        return show(context, title, message, view, confirmText, cancelText, cancelable, NO_COLOR, NO_COLOR,
                confirmOf(listener, null), cancelOf(listener, null));
    }

    /**
     * Confirm and cancel; cancelOnTouchOutside decides whether a touch outside closes it.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText, String cancelText,
                           boolean cancelable, boolean cancelOnTouchOutside, BooleanConfirmAndCancelListener listener) {
        Dialog dialog = a(context, title, message, confirmText, cancelText, cancelable, listener);
        // Overrides the outside-touch setting that show took from cancelable.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    // ---- single choice ----

    private static Dialog choose(Context context, String title, String[] items, int checked, String confirmText,
                                 String cancelText, boolean cancelable,
                                 final DialogInterface.OnClickListener onItem,
                                 ButtonAction confirm, ButtonAction cancel) {
        // Handles buttons the same way as show but puts a list in the dialog. onItem receives
        // every tap, after ViewTrackerAgent, and decides itself whether to close.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                onItem.onClick(dialog, which);
            }
        };
        // A marked index or any confirm text gives radio items; otherwise a plain list. For
        // example, checked -1 with a null confirm text gives a plain list, while
        // showPagerChooseDialog's ok text gives radio items with nothing marked.
        if (checked >= 0 || confirmText != null) {
            builder.setSingleChoiceItems(items, checked, itemListener);
        } else {
            builder.setItems(items, itemListener);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, null);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        // Unlike show, choose does not set outside-touch closing; callers that care set it on the
        // returned dialog.
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // Shown before bindButton for the same reason as in show.
        dialog.show();
        bindButton(dialog, DialogInterface.BUTTON_POSITIVE, NO_COLOR, confirm);
        bindButton(dialog, DialogInterface.BUTTON_NEGATIVE, NO_COLOR, cancel);
        return dialog;
    }

    private static DialogInterface.OnClickListener chooseAndClose(final SingleChooseListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes first, then reports the position, so every tap ends the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onChoose(which);
                }
            }
        };
    }

    private static ButtonAction cancelOf(final SingleChooseListener listener) {
        return new ButtonAction() {
            @Override
            public boolean run(Dialog dialog) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                return true;
            }
        };
    }

    /**
     * A list; a tap on an item closes the dialog and reports the item's position.
     */
    public static Dialog a(Context context, String[] items, SingleChooseListener listener) {
        // The dialog has no title and no confirm button; cancel calls onCancelClick.
        return choose(context, null, items, -1, null, context.getString(android.R.string.cancel), true,
                chooseAndClose(listener), null, cancelOf(listener));
    }

    public static Dialog showSingleChooseDialog(Context context, String[] items, SingleChooseListener listener) {
        return a(context, items, listener);
    }

    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items,
                           SingleChooseListener listener) {
        // An empty title lets the message take its place; otherwise the message is not shown.
        return choose(context, TextUtils.isEmpty(title) ? message : title, items, -1, null,
                context.getString(android.R.string.cancel), true, chooseAndClose(listener), null, cancelOf(listener));
    }

    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items, boolean cancelable,
                           SingleChooseListener listener) {
        return choose(context, TextUtils.isEmpty(title) ? message : title, items, -1, null,
                context.getString(android.R.string.cancel), cancelable, chooseAndClose(listener), null,
                cancelOf(listener));
    }

    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items, String cancelText,
                           SingleChooseListener listener) {
        return choose(context, TextUtils.isEmpty(title) ? message : title, items, -1, null, cancelText, true,
                chooseAndClose(listener), null, cancelOf(listener));
    }

    /**
     * A list with the current choice marked; a tap reports the position and closes it.
     */
    public static Dialog showSingleChooseDialog(Context context, String title, String[] items, int checked,
                           final SingleChooseCACListener listener) {
        // The item at checked is marked with a radio button; for example, checked 2 marks the
        // third item.
        return choose(context, title, items, checked, null, context.getString(android.R.string.cancel), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Radio items do not close the dialog on a tap, so it is dismissed here.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onChoose(which);
                        }
                    }
                }, null, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        return true;
                    }
                });
    }

    /**
     * A list with the current choice marked and save/cancel buttons; save reports the chosen
     * position.
     */
    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items, int checked,
                           String confirmText, String cancelText, boolean cancelable, boolean cancelOnTouchOutside,
                           final SingleChooseConfirmAndCancelListener listener) {
        // A one-element array lets the anonymous listeners both change and read the choice. It
        // starts at checked, so confirming without a tap reports the marked index, or -1 when none
        // is marked.
        final int[] chosen = {checked};
        Dialog dialog = choose(context, TextUtils.isEmpty(title) ? message : title, items, checked, confirmText,
                cancelText, cancelable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen[0] = which;
                        if (listener != null) {
                            // Only reports the tap; the dialog stays open until a button's action
                            // returns true.
                            listener.onChoose(which);
                        }
                    }
                }, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        // Confirm and cancel both receive the latest chosen position, boxed as an
                        // Integer.
                        return listener == null || listener.onConfirm(chosen[0]);
                    }
                }, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        return listener == null || listener.onCancel(chosen[0]);
                    }
                });
        // Set after show, overriding the value taken from cancelable.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    /**
     * One page a bean: each page shows the bean's title as a choice; confirm reports the chosen
     * page's position and title.
     */
    public static Dialog showPagerChooseDialog(Context context, final List<ContentViewPagerBean> beans,
                                               final SimpleChooseReturnListener listener) {
        // beans must not be null. Their titles are copied into the list once, here.
        final String[] items = new String[beans.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = beans.get(i).getTitle();
        }
        // Holds only the last tapped item, because each tap clears the map first.
        final Map<Integer, String> result = new HashMap<>();
        // The ok text makes choose use radio items with nothing marked. Cancel has no action and
        // just closes.
        return choose(context, null, items, -1, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.clear();
                        result.put(which, items[which]);
                    }
                }, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        if (listener != null) {
                            // The listener gets this same map instance, which is empty when ok is
                            // pressed before any tap.
                            listener.onChooseResult(result);
                        }
                        return true;
                    }
                }, null);
    }

    // ---- input ----

    private static EditText input(Context context, String hint, String text) {
        EditText editText = new EditText(context);
        // One line of text. Any given text is filled in with the cursor placed at its end.
        editText.setSingleLine(true);
        editText.setHint(hint);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        return editText;
    }

    /**
     * A text input; confirm hands the text to the listener, which decides whether the dialog
     * closes. Its callers give the cancel text before the confirm text.
     */
    public static Dialog showInputDialog(Context context, String title, String hint, String text, String cancelText,
                           String confirmText, final InputDialogListener listener) {
        final EditText editText = input(context, hint, text);
        // The field is the dialog's view and there is no message. Back and outside touches close
        // the dialog without calling onCancel.
        return show(context, title, null, editText, confirmText, cancelText, true, NO_COLOR, NO_COLOR,
                new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        // The text is read at the moment of the click. onConfirm returning false
                        // keeps the dialog open so the text can be changed.
                        return listener == null || listener.onConfirm(editText.getText().toString());
                    }
                }, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        return true;
                    }
                });
    }

    public static Dialog showInputDialog(Context context, String title, String message, String hint, String text,
                           String saveText, String cancelText, final SaveListener listener) {
        final EditText editText = input(context, hint, text);
        return show(context, title, message, editText, saveText, cancelText, true, NO_COLOR, NO_COLOR,
                new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        // Calls a(String), which by default goes to onSave.
                        return listener == null || listener.a(editText.getText().toString());
                    }
                }, new ButtonAction() {
                    @Override
                    public boolean run(Dialog dialog) {
                        if (listener != null) {
                            // Calls a(), which by default goes to onCancel.
                            listener.a();
                        }
                        return true;
                    }
                });
    }

    public static Dialog b(Context context, String title, String message, String hint, String text,
                           SaveListener listener) {
        // Uses the platform's ok text for save and its cancel text for cancel.
        return showInputDialog(context, title, message, hint, text, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    public static Dialog showInputDialog(Context context, String title, String message, String hint, String text,
                                         SaveListener listener) {
        return b(context, title, message, hint, text, listener);
    }
}
