/*
 * Draws a bitmap icon centred on one position given in map units. The position is multiplied by
 * the layer scale and mapped through the view matrix. Nothing is drawn until a non-zero scale, an
 * icon and a position are set. onRelease recycles the icon and clears the field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public class InitPointLayer extends MapLayer {
    private PointF position;

    private Bitmap icon;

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
        // mapPoints writes the screen coordinates back into the same array.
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
