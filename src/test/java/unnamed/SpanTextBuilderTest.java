/*
 * Builds a two-segment text with SpanTextBuilder, applies it to a TextView, and inspects the
 * resulting spans. The clickable segment must start right after the plain one, a click must reach
 * the listener exactly once, the link's colour must be blue, and the first segment's size must be
 * 12 converted to pixels by DensityUtils3.toPx.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tuya.smart.api.start.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpanTextBuilderTest {

    @Test
    public void styledAndClickableSegments() {
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new SpanTextBuilder()
                .addSegment("Agree to ", 12, Color.GRAY)
                .addClickableSegment("terms", 14, Color.BLUE, v -> clicks.incrementAndGet())
                .applyTo(view);

        Spanned text = (Spanned) view.getText();
        assertEquals("Agree to terms", text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // "Agree to " is 9 characters long, so "terms" occupies 9 to 14.
        assertEquals(9, text.getSpanStart(links[0]));
        links[0].onClick(view);
        assertEquals(1, clicks.get());
        ForegroundColorSpan[] colors = text.getSpans(9, 14, ForegroundColorSpan.class);
        // More than one colour span may cover the link, so the assertion takes the last one
        // returned.
        assertEquals(Color.BLUE, colors[colors.length - 1].getForegroundColor());
        AbsoluteSizeSpan[] sizes = text.getSpans(0, 9, AbsoluteSizeSpan.class);
        // Sizes are compared in pixels: the 12 passed to addSegment is converted with the view's
        // context rather than stored as it is.
        assertEquals(DensityUtils3.toPx(view.getContext(), 12), sizes[0].getSize());
    }
}
