package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for data binding's text adapter (the data binding runtime is not served here):
 * a(view, text) sets the text when it differs from the shown one.
 */
public class TextViewBindingAdapter {

    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spanned text is compared as a string here; data binding compares it with equals, so a
        // change of spans alone is applied there.
        if (text == old || (text == null && old.length() == 0) || (text != null && text.toString().equals(old.toString()))) {
            return;
        }
        view.setText(text);
    }
}
