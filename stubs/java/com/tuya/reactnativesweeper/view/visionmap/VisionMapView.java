// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.visionmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.reactnativesweeper.anim.MatrixAnimator;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionGlobalLayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.CurrentPointLayer;
import unnamed.HistoryPathLayer;
import unnamed.InitPointLayer;
import unnamed.MapLayer;
import unnamed.PileLayer;
import unnamed.RoutePathLayer;

/**
 * The robot vacuum's vision map: the map cells (global data), then the history path, the route,
 * the charging pile, the start point and the robot, each a layer drawn through the view's matrix.
 * Map units become pixels by the pre-scale, which the radius and the view's size give (the map
 * spans twice the radius).
 */
public class VisionMapView extends View {

    public interface MapInitListener {
        void onMapInit();
    }

    private final Matrix outMatrix = new Matrix();
    private float radius;
    private float preScale;
    private List<PointInfo> globalData;
    private final Paint cellPaint = new Paint();
    private MapInitListener mapInitListener;
    private final HistoryPathLayer historyLayer;
    private final RoutePathLayer routeLayer = new RoutePathLayer();
    private final PileLayer pileLayer = new PileLayer();
    private final InitPointLayer initPointLayer = new InitPointLayer();
    private final CurrentPointLayer currentLayer = new CurrentPointLayer();
    private final List<MapLayer> layers = new ArrayList<>();

    public VisionMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        historyLayer = new HistoryPathLayer(new VisionGlobalLayer.MapInitListener() {
            @Override
            public void onMapInit() {
                if (mapInitListener != null) {
                    mapInitListener.onMapInit();
                }
            }
        });
        layers.add(historyLayer);
        layers.add(routeLayer);
        layers.add(pileLayer);
        layers.add(initPointLayer);
        layers.add(currentLayer);
    }

    public float getPreScale() {
        return preScale;
    }

    /** A point in map units to the view's pixels. */
    public PointF calculateInView(PointF point) {
        float[] p = {point.x * preScale, point.y * preScale};
        outMatrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** A point in the view's pixels to map units (0,0 while the map has no scale). */
    public PointF calculateXYInMap(PointF point) {
        Matrix inverse = new Matrix();
        outMatrix.invert(inverse);
        float[] p = {point.x, point.y};
        inverse.mapPoints(p);
        if (preScale == 0) {
            return new PointF();
        }
        return new PointF(p[0] / preScale, p[1] / preScale);
    }

    public void setMapInitListener(MapInitListener mapInitListener) {
        this.mapInitListener = mapInitListener;
    }

    public void setCurrentPointListener(CurrentPointListener currentPointListener) {
        currentLayer.setCurrentPointListener(currentPointListener);
    }

    public Matrix getOutMatrix() {
        return outMatrix;
    }

    public void reset(MatrixAnimator.AnimationListener listener) {
        animateTo(new Matrix(), listener);
    }

    public void animateTo(Matrix matrix, final MatrixAnimator.AnimationListener listener) {
        MatrixAnimator.animate(new Matrix(outMatrix), matrix, new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationUpdate(Matrix frame) {
                outMatrix.set(frame);
                invalidate();
                listener.onAnimationUpdate(frame);
            }

            @Override
            public void onAnimationEnd() {
                listener.onAnimationEnd();
            }
        });
    }

    public void setRadius(float radius) {
        this.radius = radius;
        updateScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScale();
    }

    private void updateScale() {
        int side = Math.min(getWidth(), getHeight());
        preScale = radius > 0 && side > 0 ? side / (2 * radius) : 0;
        for (MapLayer layer : layers) {
            layer.setScale(preScale);
        }
        invalidate();
    }

    public void setGlobalData(List<PointInfo> globalData) {
        this.globalData = globalData;
        invalidate();
    }

    public void setHistoryPath(Path historyPath) {
        historyLayer.setPath(historyPath);
        invalidate();
    }

    public void setHistoryColor(String historyColor) {
        historyLayer.setColor(historyColor);
    }

    public void setHistoryWidth(float historyWidth) {
        historyLayer.setStrokeWidth(historyWidth);
    }

    public void setPathWidth(float pathWidth) {
        routeLayer.setStrokeWidth(pathWidth);
    }

    /** The route; its last point is where the robot is now. */
    public void setPathList(List<PointInfo> pathList) {
        routeLayer.setPathList(pathList);
        currentLayer.setPoint(pathList == null || pathList.isEmpty() ? null : pathList.get(pathList.size() - 1));
        invalidate();
    }

    public void setCurrentIcon(Bitmap currentIcon) {
        currentLayer.setIcon(currentIcon);
        invalidate();
    }

    public void setPileIcon(Bitmap pileIcon) {
        pileLayer.setIcon(pileIcon);
        invalidate();
    }

    public void setPilePosition(PointF pilePosition) {
        pileLayer.setPosition(pilePosition);
        invalidate();
    }

    public void setInitPointPosition(PointF initPointPosition) {
        initPointLayer.setPosition(initPointPosition);
        invalidate();
    }

    public void setInitPointIcon(Bitmap initPointIcon) {
        initPointLayer.setIcon(initPointIcon);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (preScale > 0 && globalData != null) {
            RectF cell = new RectF();
            for (PointInfo point : globalData) {
                if (TextUtils.isEmpty(point.getColor())) {
                    continue;
                }
                cellPaint.setColor(Color.parseColor(point.getColor()));
                cell.set(point.getX() * preScale, point.getY() * preScale,
                        (point.getX() + 1) * preScale, (point.getY() + 1) * preScale);
                outMatrix.mapRect(cell);
                canvas.drawRect(cell, cellPaint);
            }
        }
        for (MapLayer layer : layers) {
            layer.draw(canvas, outMatrix);
        }
    }
}
