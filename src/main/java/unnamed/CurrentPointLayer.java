/*
 * Draws a bitmap icon centred on one map point and reports the icon's top-left screen position to
 * an optional listener on each draw. The point is in map units: draw multiplies it by the layer
 * scale, maps it through the view matrix, then subtracts half the icon size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.view.visionmap.CurrentPointListener;

public class CurrentPointLayer extends MapLayer {

    private PointInfo point;
    private Bitmap icon;

    private CurrentPointListener listener;

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if(!hasScale()) return;
        // Nothing is drawn until a non-zero scale, a point and an icon are all set.
        if(point == null || icon ==null) return;
        // 点 = 比例尺 * 坐标
        float[] pointData = new float[2];
        pointData[0] = point.getX() * scale;
        pointData[1] = point.getY() * scale;
        matrix.mapPoints(pointData);
        // 中心对称处理
        float left = pointData[0]-icon.getWidth()/2;
        float top = pointData[1]-icon.getHeight()/2;
        if(listener!=null){
            listener.onCurrentPoint(new PointF(left,top));
        }
        canvas.save();
        canvas.drawBitmap(icon,left,top,null);
        canvas.restore();
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setPoint(PointInfo point) {
        this.point = point;
    }

    public void setCurrentPointListener(CurrentPointListener listener){
        this.listener = listener;
    }
    @Override
    public void onRelease() {
        if(icon !=null &&!icon.isRecycled()) {
            // Clearing the field makes draw return early until setIcon supplies a new bitmap.
            icon.recycle();
            icon =null;
        }
    }
}
