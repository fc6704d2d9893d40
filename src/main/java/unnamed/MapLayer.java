package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Base for a map layer drawn with the view matrix. scale stays 0 until it is set, and layers skip
 * drawing while hasScale() is false.
 */
public abstract  class MapLayer {

    /**
     *  比例   x 轴正方向 和  y 轴正方向都是 scale
     *  如果需要转化成屏幕上的像素点,
     *  x = scale * x ,y = scale * y, 地图放大级数 *  x ,y =  (scale * x) * zoom ,(scale * y ) * zoom
     */
    protected float scale;

    public void  setScale(float scale){
        this.scale = scale;
        onScaleChanged();
    }

    public boolean hasScale(){
        return scale != 0;
    }
    /**
     * 绘制当前图层
     */
    public abstract void draw(Canvas canvas, Matrix matrix);

    /**
     * 释放资源
     */
    public void  onRelease(){}


    /**
     * Hook for layers whose cached geometry depends on scale.
     */
    public void onScaleChanged(){}
}
