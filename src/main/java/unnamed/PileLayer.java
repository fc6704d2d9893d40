/*
 * Draws a bitmap icon centred on a position given in map units, scaled by the layer scale and then
 * mapped through the view matrix. Nothing is drawn until a non-zero scale, an icon and a position
 * are set. onRelease recycles the icon and clears the field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public class PileLayer extends MapLayer {

    private Bitmap icon;

    private PointF position;

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setPosition(PointF position){
        this.position = position;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if(!hasScale()) return;
        if(icon == null) return;
        if(position == null) return;
        float[] pointData = new float[2];
        pointData[0] = position.x * scale;
        pointData[1] = position.y * scale;
        // mapPoints overwrites the array in place with screen coordinates.
        matrix.mapPoints(pointData);
        // 中心对称处理
        float left = pointData[0]-icon.getWidth()/2;
        float top = pointData[1]-icon.getHeight()/2;
        canvas.save();
        canvas.drawBitmap(icon,left,top,null);
        canvas.restore();

    }

    @Override
    public void onRelease() {
        if(icon !=null &&!icon.isRecycled()) {
            icon.recycle();
            icon =null;
        }
    }
}
