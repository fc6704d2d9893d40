/*
 * Handles the second tap of a double tap on a ZoomableDraweeView. A quick second tap toggles the
 * zoom between the controller's minimum and maximum scale. Holding the second tap and dragging
 * vertically zooms continuously around the image point first touched. The fields carry state from
 * ACTION_DOWN to the MOVE and UP events of the same gesture.
 */
package unnamed;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tuya.smart.video.weiget.draweeview.ZoomableDraweeView;

public class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {

    private final ZoomableDraweeView zoomView;


    private final PointF downPoint = new PointF();

    private final PointF downFocus = new PointF();

    private float startScale = 1f;


    private boolean hasMoved = false;

    public DoubleTapZoomListener(ZoomableDraweeView zoomView) {
        this.zoomView = zoomView;
    }




    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {


        // The view's controller must be an ImageZoomController, or this cast throws
        // ClassCastException.
        ImageZoomController zoomableController = (ImageZoomController) zoomView.getZoomableController();
        PointF currPoint = new PointF(event.getX(), event.getY());

        PointF currFocus = zoomableController.mapViewToImage(currPoint);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(currPoint);
                downFocus.set(currFocus);
                // startScale anchors computeTargetScale, so a drag zoom is relative to the scale
                // at the moment of touch.
                startScale = zoomableController.getScaleFactor();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!hasMoved && isBeyondTouchSlop(currPoint)) {
                    hasMoved = true;
                }

                if (hasMoved) {
                    zoomableController.zoomToPoint(computeTargetScale(currPoint), downFocus, downPoint);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Toggle example: a minimum of 1 and a maximum of 3 give mid 2. A current scale of
                // 1.5 therefore animates to 3, and a scale of 2.5 animates to 1.
                if (!hasMoved) {
                    //switch zoom min/max on double tap
                    float maxScale = zoomableController.getMaxScaleFactor();
                    float minScale = zoomableController.getMinScaleFactor();
                    float mid = (maxScale + minScale) / 2;
                    float currScale = zoomableController.getScaleFactor();
                    if (currScale < mid) {
                        zoomableController.animateZoomToPoint(maxScale, currFocus, currPoint, 7, 300L, null);
                    } else {
                        zoomableController.animateZoomToPoint(minScale, currFocus, currPoint, 7, 300L, null);
                    }
                } else {
                    zoomableController.zoomToPoint(computeTargetScale(currPoint), downFocus, downPoint);
                }
                // Reset so that the next double tap starts in tap mode.
                hasMoved = false;
                break;

            default:
                break;
        }

        return true;
    }

    private boolean isBeyondTouchSlop(PointF pt) {
        double distance = Math.hypot(pt.x - downPoint.x, pt.y - downPoint.y);
        // Movement within 20 pixels of the down point still counts as a tap.
        return distance > 20;
    }

    // Dragging upwards shrinks the scale, dragging downwards enlarges it
    private float computeTargetScale(PointF currPoint) {
        float dy = currPoint.y - downPoint.y;
        float absDy = Math.abs(dy);

        float k = .001f;
        float expFactor = 1 + absDy * k;

        // Example: with startScale 2, a 500 px drag gives expFactor 1.5. Dragging down then yields
        // 3.0, and dragging up yields about 1.33.
        return dy < 0 ? startScale / expFactor : startScale * expFactor;
    }


}
