/*
 * Builds styled text for a TextView from segments added in order, some of them clickable. Each
 * append converts the size from dp to pixels and records the segment. applyTo joins all segment
 * texts and lays spans over each segment's character range. It then enables link movement so taps
 * reach the listeners.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class SpannableLinkBuilder {
    private List<SpanItem> spans;
    public SpannableLinkBuilder() {
        this.spans = new LinkedList<>();
    }

    public SpannableLinkBuilder appendText(String text, int textSize, int textColor) {
        // Null text is ignored and the builder is returned unchanged, so chained calls carry on.
        if (text == null) {
            return this;
        }
        SpanItem span = new SpanItem();
        span.text = text;
        span.textSize = DensityUtils.dpToPx(AppServices.getApplication(), textSize);
        span.textColor = textColor;
        spans.add(span);
        return this;
    }

    public SpannableLinkBuilder appendClickableText(String text, int textSize, int textColor, View.OnClickListener clickListener) {
        if (text == null) {
            return this;
        }
        SpanItem span = new SpanItem();
        span.text = text;
        span.textSize = DensityUtils.dpToPx(AppServices.getApplication(), textSize);
        span.textColor = textColor;
        span.clickListener = clickListener;
        spans.add(span);
        return this;
    }

    public void applyTo(TextView tv) {
        StringBuilder sb = new StringBuilder();
        for (SpanItem item : spans) {
            sb.append(item.text);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sb);

        // Running offset into the joined text: segments "Read " and "terms" cover ranges 0 to 5
        // and 5 to 10.
        int start = 0;
        for (SpanItem item : spans) {
            if (item.clickListener != null) {
                ClickableSpanListener clickableSpanListener = new ClickableSpanListener(item.clickListener);
                // Clickable segments get an explicit underline because the click span below draws
                // no link styling of its own.
                stringBuilder.setSpan(clickableSpanListener, start, start + item.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                stringBuilder.setSpan(new UnderlineSpan(), start, start + item.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            ForegroundColorSpan codeColorSpan = new ForegroundColorSpan(item.textColor);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            // AbsoluteSizeSpan's int constructor takes pixels, matching the dp-to-px conversion
            // done when appending.
            AbsoluteSizeSpan absolutSize20 = new AbsoluteSizeSpan(item.textSize);

            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a segment's end take on that
            // segment's styling.
            stringBuilder.setSpan(codeColorSpan, start, start + item.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(backgroundColorSpan, start, start + item.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(absolutSize20, start, start + item.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            start += item .text.length();
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(stringBuilder);
    }

    static class SpanItem {
        private String text;
        private int textSize;
        private int textColor;
        private View.OnClickListener clickListener;
    }


    static class ClickableSpanListener extends ClickableSpan {
        private View.OnClickListener listener;

        public ClickableSpanListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
        }

        /**
         * Empty so the default link colour and underline are not applied; colour comes from the
         * ForegroundColorSpan and the underline from UnderlineSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

}
