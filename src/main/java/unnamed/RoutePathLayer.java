/*
 * Builds and strokes a polyline through a list of route points. setPathList rebuilds the Path in
 * scaled map units, and onScaleChanged calls it again with the stored list, so a new scale
 * regenerates the geometry. draw transforms a copy through the view matrix and multiplies the
 * stroke width by the matrix's x scale, so the line thickens as the map zooms in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class RoutePathLayer extends MapLayer {

    private Path path;

    private float strokeWidth;

    private List<PointInfo> points;

    private Paint paint;

    public RoutePathLayer() {
        // The corner radius of 50 applies to the already-transformed path, so it is in canvas
        // units, not map units.
        CornerPathEffect  cornerPathEffect = new CornerPathEffect(50);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(cornerPathEffect);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if(!hasScale()){
            L.w("VisionMapView","setPathList but  not init  so  draw nothing");
            return;
        }
        // A zero strokeWidth, the value until setStrokeWidth is called, suppresses drawing
        // entirely.
        if (ListUtils.isEmpty(points) || strokeWidth == 0|| path==null) return;
        canvas.save();
        Path newDst = new Path();
        float[] matrixValues =  new float[9];
        matrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        // Only MSCALE_X is read; a zoom of 2 with strokeWidth 3 gives a 6-unit stroke.
        paint.setStrokeWidth(strokeWidth*scaleX);

        path.transform(matrix,newDst);
        canvas.drawPath(newDst,paint);
        canvas.restore();
    }

    @Override
    public void onScaleChanged() {
        super.onScaleChanged();
        setPathList(points);
    }

    public void setPathList(List<PointInfo> pointInfos) {
        this.points = pointInfos;
        // The path is replaced even when scale is zero or the list is empty, while the points stay
        // stored for the next onScaleChanged.
        path = new Path();
        if(!hasScale()){
            return;
        }
        if (ListUtils.isEmpty(points)) {
            L.d("VisionMapView", "PathLayer setPathList size = 0");
            return;
        }
        L.d("VisionMapView", "PathLayer setPathList size=" + points.size());
        // 设置画笔的颜色
        setColor(points.get(points.size()-1).getColor());

        if (points.size() == 1) {
            PointInfo pointInfo = points.get(0);
            float x = pointInfo.getX() * scale;
            float y = pointInfo.getY() * scale;
            // A single point becomes a zero-length segment, which the round cap draws as a dot one
            // stroke-width across.
            path.setLastPoint(x,y);
            path.lineTo(x,y);
            return;
        }
        for (int index = 0;  index < points.size(); index++) {
            PointInfo pointInfo = points.get(index);
            float x = pointInfo.getX() * scale;
            float y = pointInfo.getY() * scale;
            if(index == 0 ){
                // On an empty Path, setLastPoint serves as the starting move.
                path.setLastPoint(x,y);
            }else{
                path.lineTo(x,y);
            }

        }
    }

    /**
     * This is the base width at matrix scale 1; draw overwrites the paint width on each call.
     */
    public void setStrokeWidth(float resId) {
        this.strokeWidth = resId;
        paint.setStrokeWidth(resId);
    }

    private void setColor(String color) {
        if(TextUtils.isEmpty(color)) return;
        // "transparent" is matched exactly before trimming; any other text is trimmed and passed
        // to Color.parseColor, which throws on an unknown format.
        if("transparent".equals(color)){
            paint.setColor(Color.TRANSPARENT);
        }else{
            paint.setColor(Color.parseColor(color.trim()));
        }
    }

}
