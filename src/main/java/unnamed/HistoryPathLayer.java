/*
 * Strokes a prebuilt history Path, such as the one HistoryPathParser returns, through the current
 * view matrix with a round-joined, anti-aliased paint. Each draw transforms a copy, so the stored
 * path never changes. The optional MapInitListener fires after the first draw that actually
 * strokes a path, then is cleared.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.view.visionmap.layer.VisionGlobalLayer;
import com.tuya.smart.android.common.utils.L;

public class HistoryPathLayer extends MapLayer {
    private Path path;
    private Paint paint = new Paint();
    private VisionGlobalLayer.MapInitListener listener;

    public HistoryPathLayer() {
        paint.setStyle(Paint.Style.STROKE);
        //重点:圆角处理
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }
    public HistoryPathLayer(VisionGlobalLayer.MapInitListener listener){
        paint.setStyle(Paint.Style.STROKE);
        //重点:圆角处理
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        this.listener = listener;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * A null or empty color keeps the previous paint color; Color.parseColor throws
     * IllegalArgumentException on text it cannot parse.
     */
    public void setColor(String color) {
        if(!TextUtils.isEmpty(color)){
            paint.setColor(Color.parseColor(color));
        }
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if(!hasScale()){
            L.w("VisionMapView","Draw HistoryLayer but  not init  so  draw nothing");
            return;
        }
        // No scale factor is applied here, unlike the icon layers; the path is only mapped through
        // the matrix.
        if(path == null) return;
        Path newDst = new Path();
        // Writing into a fresh Path keeps the stored path untransformed, so repeated draws with
        // new matrices never compound.
        path.transform(matrix,newDst);
        canvas.drawPath(newDst,paint);
        L.d("VisionMapView","historypath:"+matrix.toShortString());
        if(listener!=null){
            listener.onMapInit();
            // Clearing the listener makes onMapInit fire at most once per layer instance.
            listener = null;
        }
    }
}
