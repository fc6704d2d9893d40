/*
 * Keeps the zoom of one view as a matrix that only zoomToPoint builds: a scale about the origin,
 * then a translation that pins a chosen image point under a chosen view point. getScaleFactor and
 * mapViewToImage read that same matrix, so they reflect the last zoom. animateZoomToPoint drives
 * zoomToPoint frame by frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

/**
 * The zoom of an image view: one transform (scale, then translation) from image to view
 * coordinates. The scale is kept between the minimum and maximum scale factors.
 */
public class ImageZoomController {
    private final View view;
    private final Matrix transform = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * A scratch buffer reused by getScaleFactor, so reads allocate nothing.
     */
    private final float[] values = new float[9];
    private float minScaleFactor = 1f;
    private float maxScaleFactor = 2f;
    private ValueAnimator animator;

    public ImageZoomController(View view) {
        this.view = view;
    }

    public Matrix getTransform() {
        return transform;
    }

    public float getScaleFactor() {
        transform.getValues(values);
        // The x scale stands for the zoom because zoomToPoint always sets equal x and y scales
        // with no rotation.
        return values[Matrix.MSCALE_X];
    }

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public float getMaxScaleFactor() {
        return maxScaleFactor;
    }

    /** The image point shown at this view point. */
    public PointF mapViewToImage(PointF viewPoint) {
        // The scale never goes below minScaleFactor, so the matrix stays invertible while that
        // minimum is above zero.
        transform.invert(inverse);
        float[] point = {viewPoint.x, viewPoint.y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Zooms to the scale so that the image point lands on the view point. */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint) {
        float clamped = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        transform.setScale(clamped, clamped);
        float[] point = {imagePoint.x, imagePoint.y};
        transform.mapPoints(point);
        // Example: scale 2 sends image point (10,10) to (20,20); a view point of (50,50) then adds
        // a (30,30) shift so the image point shows there.
        transform.postTranslate(viewPoint.x - point[0], viewPoint.y - point[1]);
        view.invalidate();
    }

    /**
     * The same zoom, reached over durationMs; onFinished (may be null) runs at the end. The limit
     * flags name what is kept in bounds; only the scale is bounded here.
     */
    public void animateZoomToPoint(final float scale, final PointF imagePoint, final PointF viewPoint, int limitFlags,
                                   long durationMs, final Runnable onFinished) {
        if (animator != null) {
            // Cancelling makes ValueAnimator call onAnimationEnd, so the previous call's
            // onFinished still runs.
            animator.cancel();
        }
        // The start scale is read once, and each frame interpolates from it; for example, going
        // from 1 to 2 gives 1.5 at fraction 0.5.
        final float startScale = getScaleFactor();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                zoomToPoint(startScale + (scale - startScale) * fraction, imagePoint, viewPoint);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        animator.start();
    }
}
