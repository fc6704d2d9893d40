/*
 * Collects text segments, each with its own size, colour and optional click listener, and applyTo
 * joins them into one styled string on a TextView. Segments keep their add order. applyTo walks
 * them twice: first to build the full text, then to lay spans over each segment's character range.
 * The running offset must therefore advance by each segment's length in the same order.
 */
package unnamed;

import android.graphics.Color;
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
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class ClickableTextBuilder {
    /**
     * Insertion order matters, because applyTo derives each span's start offset from the lengths
     * of the segments before it.
     */
    private List<TextSegment> segments = new LinkedList<>();

    static class TextSegment {
        private String text;
        private View.OnClickListener listener;
        /**
         * Holds pixels, already converted from sp when the segment is added.
         */
        private int textSize;
        private int textColor;

        private TextSegment() {}
    }


    public ClickableTextBuilder addSegment(String text, int textSize, int textColor) {
        // A null text is skipped, so it produces neither a segment nor any span.
        if (text == null) {
            return this;
        }
        TextSegment textSegment = new TextSegment();
        textSegment.text = text;
        // The size is given in sp and stored in pixels, because AbsoluteSizeSpan(int) in applyTo
        // takes pixels.
        textSegment.textSize = DensityUtils3.sp2px(AppServices.getApplication(), textSize);
        textSegment.textColor = textColor;
        segments.add(textSegment);

        return this;
    }

    public ClickableTextBuilder addClickableSegment(String text, int textSize, int textColor, View.OnClickListener listener) {
        if (text == null) {
            return this;
        }

        TextSegment textSegment = new TextSegment();
        textSegment.text = text;
        textSegment.textSize = DensityUtils3.sp2px(AppServices.getApplication(), textSize);
        textSegment.textColor = textColor;
        textSegment.listener = listener;
        segments.add(textSegment);

        return this;
    }

    public void applyTo(TextView textView) {
        //全部文本
        StringBuilder strBuilder = new StringBuilder();
        for (TextSegment seg : segments) {
            strBuilder.append(seg.text);
        }
        //设置文本点击等事件
        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(strBuilder);

        // Character offset of the current segment in the joined text; for example, segments "ab"
        // and "cde" get ranges 0–2 and 2–5.
        int start = 0;
        for (TextSegment seg : segments) {

            // Only segments with a listener get a click span and an underline; the others get
            // colour, background and size only.
            if (seg.listener != null) {
                stylesBuilder.setSpan(new ListenerClickableSpan(seg.listener), start, start + seg.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                stylesBuilder.setSpan(new UnderlineSpan(), start, start + seg.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            stylesBuilder.setSpan(new ForegroundColorSpan(seg.textColor), start, start + seg.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stylesBuilder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, start + seg.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stylesBuilder.setSpan(new AbsoluteSizeSpan(seg.textSize),start, start + seg.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            start += seg.text.length();
        }

        // LinkMovementMethod routes touches on the text to ClickableSpan.onClick; without it the
        // click spans would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(stylesBuilder);
    }

    static class ListenerClickableSpan extends ClickableSpan {

        private View.OnClickListener listener;

        public ListenerClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
        }

        /**
         * Empty on purpose, so ClickableSpan's default link colour and underline are not painted;
         * the look comes from the spans set in applyTo.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

    }
}
