/*
 * Builds styled text for a TextView from ordered segments, each with its own size, color and
 * optional click handler. The add methods queue segments and return the builder for chaining;
 * applyTo joins all texts, then walks the same list again with a running offset, so each segment's
 * spans cover exactly its characters.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.LinkedList;
import java.util.List;

public class SpanTextBuilder {
    /**
     * Insertion order is kept; applyTo relies on it for both the joined text and the span offsets.
     */
    private List<Segment> items = new LinkedList<>();

    public SpanTextBuilder addSegment(String text, int textSizeSp, @ColorInt int color) {
        // Null text is skipped, so it takes no space in the final string.
        if (text == null) {
            return this;
        }
        Segment segment = new Segment();
        segment.text = text;
        // Converted once here; AbsoluteSizeSpan later reads the stored value as pixels.
        segment.textSize = DensityUtils3.toPx(AppServices.getApplication(), textSizeSp);
        segment.color = color;

        items.add(segment);
        return this;
    }

    public SpanTextBuilder addClickableSegment(String text, int textSizeSp, @ColorInt int color, View.OnClickListener listener) {
        // Null text is skipped here too, and its listener with it.
        if (text == null) {
            return this;
        }
        Segment segment = new Segment();
        segment.text = text;
        segment.textSize = DensityUtils3.toPx(AppServices.getApplication(), textSizeSp);
        segment.color = color;
        segment.clickListener = listener;
        items.add(segment);
        return this;
    }


    public void applyTo(TextView textView) {
        StringBuilder totalText = new StringBuilder();
        for (Segment segment: items) {
            totalText.append(segment.text);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        // Offset of the current segment in the joined text; for example, segments "ab" and "cde"
        // get spans 0 to 2 and 2 to 5.
        int start = 0;
        for (Segment segment : items) {
            // Clickable segments also get an underline, because ClickSpan draws no link styling of
            // its own.
            if (segment.clickListener != null) {
                builder.setSpan(new ClickSpan(segment.clickListener),
                        start, start + segment.text.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //添加下划线
                builder.setSpan(new UnderlineSpan(),
                        start, start + segment.text.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            builder.setSpan(new ForegroundColorSpan(segment.color),
                    start, start + segment.text.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // -1 is the ARGB int 0xFFFFFFFF, so every segment gets an opaque white background.
            builder.setSpan(new BackgroundColorSpan(-1),
                    start, start + segment.text.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(segment.textSize),
                    start, start + segment.text.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start += segment.text.length();
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    private static class Segment {
        private String text;
        private int textSize;
        @ColorInt
        private int color;
        private OnClickListener clickListener;
    }

    static class ClickSpan extends ClickableSpan {

        private OnClickListener listener;

        public ClickSpan(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View textView) {
            // A null listener makes the tap a no-op.
            if (listener != null) {
                listener.onClick(textView);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            //去除默认的链接样式
        }
    }
}
