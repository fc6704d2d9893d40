/*
 * Replaces the static round-rect helper of the CardView library's RoundRectDrawableWithShadow. The
 * new helper draws each rounded rectangle with one Canvas.drawRoundRect call, process-wide after
 * installHelper runs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.cardview.widget.RoundRectDrawableWithShadow;

public class ShadowDrawableInstaller extends ShadowHelperBase {
    @Override
    public void installHelper() {
        RoundRectDrawableWithShadow.sRoundRectHelper = new RoundRectDrawableWithShadow.RoundRectHelper() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
