/*
 * Hosts the vision map inside a ScaleLayout together with sticker, virtual-wall and appoint
 * overlays, and forwards data setters to VisionMapView. autoScale animates the map to initScale
 * around initPosition, but only once radius, initScale, initPosition and the map-init flag are all
 * present. It is therefore called from each place that supplies one of them: setRadius,
 * setInitialState and the map-init callback. A double tap resets the map and overlays, and a
 * single tap goes to SweeperMapStateManager. Icon setters post to the view's queue before handing
 * bitmaps to the map view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.reactnativesweeper.anim.MatrixAnimator;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.AppointView;
import com.tuya.reactnativesweeper.view.sweepercommon.ScaleLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.StateBaseMap;
import com.tuya.reactnativesweeper.view.sweepercommon.map.MapSplitView;
import com.tuya.reactnativesweeper.view.sweepercommon.property.RoomPropertyView;
import com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.virtualwall.VirtualWallLayout;
import com.tuya.reactnativesweeper.view.visionmap.CurrentPointListener;
import com.tuya.reactnativesweeper.view.visionmap.VisionMapView;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class VisionMapPanel extends StateBaseMap {

    /**
     * One StickerLayout serves as both the sweep-region layer and the forbidden layer.
     */
    private StickerLayout stickerLayer;
    private VisionMapView mapView;

    private ScaleLayout scaleLayout;

    private VirtualWallLayout virtualWallLayout;

    private AppointView appointView;

    /**
     * Holds twice the value passed to setRadius; zero disables autoScale.
     */
    private float radius;

    /**
     * Set by setInitialState; zero or a negative value disables autoScale.
     */
    private float initScale;
    private PointF initPosition;

    /**
     * Set only by the map-init callback and exposed through isInitMap.
     */
    private boolean  mapInited = false;

    /**
     * Ensures only the first completed auto-scale animation triggers a map-state update.
     */
    private boolean  autoScaleDone = false;

    public VisionMapPanel(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(AppResources12.layout.panel_layout_visual_map,this);
        stickerLayer = rootView.findViewById(AppResources12.id.panel_visual_sticker_layer);
        mapView = rootView.findViewById(AppResources12.id.panel_visual_map_view);
        scaleLayout = rootView.findViewById(AppResources12.id.panel_visual_map_scale_layout);
        virtualWallLayout =  rootView.findViewById(AppResources12.id.panel_visual_virtual_wall_layer);
        appointView = rootView.findViewById(AppResources12.id.panel_visual_appoint_iv);
        scaleLayout.addScaleView(mapView);
        scaleLayout.addScaleView(stickerLayer);
        scaleLayout.addScaleView(virtualWallLayout);
        scaleLayout.addScaleView(appointView);
        bindListeners();
    }

    @Override
    public StickerLayout getSweepRegionLayout() {
        return stickerLayer;
    }

    @Override
    public StickerLayout getForbiddenLayout() {
        return stickerLayer;
    }

    @Override
    public VirtualWallLayout getWallLayout() {
        return virtualWallLayout;
    }

    @Override
    public AppointView getAppointIv() {
        return appointView;
    }

    @Override
    public RoomPropertyView getRoomPropertyView() {
        // This panel has no room property view or split view, so both getters return null.
        return null;
    }

    @Override
    public MapSplitView getSplitView() {
        return null;
    }

    @Override
    public float getMapPreScale() {
        return mapView.getPreScale();
    }

    @Override
    public PointF calculateInView(PointF point) {
        return mapView.calculateInView(point);
    }

    @Override
    public PointF calculateXYInMap(PointF point) {
        return mapView.calculateXYInMap(point);
    }

    @Override
    public boolean isInitMap() {
        return mapInited;
    }

    private void bindListeners(){
        scaleLayout.setActionListener(new ScaleLayout.ActionListener() {
            @Override
            public void onDoubleClick() {
                resetMap();
            }

            @Override
            public void onSingleClick(float x, float y) {
                SweeperMapStateManager.getInstance().handleSingleClick(VisionMapPanel.this,x,y);
            }
        });
        mapView.setMapInitListener(new VisionMapView.MapInitListener() {
            @Override
            public void onMapInit() {
                L.d("VisionMapView"," MAP Init success ");
                mapInited = true;
                autoScale();
            }
        });
        mapView.setCurrentPointListener(new CurrentPointListener() {
            @Override
            public void onCurrentPoint(PointF point) {
                // Both getters return the same stickerLayer, so that layer receives
                // setCurrentPoint twice for each draw of the current point.
                StickerLayout forbiddenLayout = getForbiddenLayout();
                StickerLayout sweepRegionLayout = getSweepRegionLayout();
                if (forbiddenLayout != null) {
                    forbiddenLayout.setCurrentPoint(point);
                }
                if (sweepRegionLayout != null) {
                    sweepRegionLayout.setCurrentPoint(point);
                }
            }
        });
    }

    private void resetMap(){
        // 复位逻辑
        L.d("TYRCTVisionMap"," reset is called ----");
        // isAnimation is cleared and dequeuePendingTask is called only in onAnimationEnd of the
        // reset.
        isAnimation.set(true);
        Matrix matrix =  new Matrix();
        // The overlays get the inverse of the map view's current out matrix before the map view
        // starts its reset animation.
        mapView.getOutMatrix().invert(matrix);
        stickerLayer.applyResetMatrix(matrix);
        virtualWallLayout.applyResetMatrix(matrix);
        appointView.applyResetMatrix(matrix);
        mapView.reset(new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationUpdate(Matrix matrix) {

            }

            @Override
            public void onAnimationEnd() {
                L.d("TYRCTVisionMap"," reset is end ----");
                isAnimation.set(false);
                dequeuePendingTask();
            }
        });
    }

    private void autoScale(){
        // 地图数据还没有加载完成， 不能做自动复位处理
        if(radius ==0 || initScale <=0 || initPosition == null || !isInitMap()){
            return;
        }
        L.i("VisionMapView","autoScale  is called Scale="+initScale +" point="+initPosition);
        // Step1: 将相对位置的点转化为绝对位置的点
        PointF point = new PointF(initPosition.x *radius,initPosition.y*radius);
        Matrix matrix = new Matrix();
        // Step2: 平移到合适的位置
        matrix.postTranslate(getPivotX()-point.x,getPivotY()-point.y);
        // Step3: 放大原始的比例
        matrix.postScale(initScale,initScale,getPivotX(),getPivotY());
        mapView.animateTo(matrix, new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationUpdate(Matrix matrix) {

            }

            @Override
            public void onAnimationEnd() {
                // autoScale can run several times, but only the first finished animation updates
                // the map state.
                if(autoScaleDone) return;
                L.i("VisionMapView","autoScale Finish ------ ");
                autoScaleDone = true;
                SweeperMapStateManager.getInstance().updateMapState(mapId);
            }
        });
    }

    public void setRadius(float radius) {
        // The map view receives the original value, while autoScale multiplies by the doubled one.
        this.radius = 2 * radius;
        mapView.setRadius(radius);
        autoScale();
        // The map-state update runs on every call, whether or not autoScale had enough data to
        // animate.
        SweeperMapStateManager.getInstance().updateMapState(mapId);
    }

    public void setGlobalData(List<PointInfo> points) {
        mapView.setGlobalData(points);
    }

    public void setHistoryPath(Path path){
            mapView.setHistoryPath(path);
    }

    public void setHistoryColor(String color){
        mapView.setHistoryColor(color);
    }

    public void setHistoryWidth(float width){
        mapView.setHistoryWidth(width);
    }

    public void setPathWidth(float width){
        mapView.setPathWidth(width);
    }
    public void setPathPoints(List<PointInfo> points){
        mapView.setPathList(points);
    }

    public void setMarkerIcon(Bitmap icon){
        // Posting delivers the bitmap to the map view on the UI thread, after any work already
        // queued.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                mapView.setCurrentIcon(icon);
            }
        });
    }

    public void  setPileIcon(final Bitmap icon){
        post(new Runnable()
        {
            @Override
            public void run()
            {
                mapView.setPileIcon(icon);
            }
        });
    }

    public void setPilePosition(PointF position){
        mapView.setPilePosition(position);
    }

    public void setInitPosition(PointF position){
        mapView.setInitPointPosition(position);
    }

    public void setInitPositionIcon(final Bitmap icon){
        post(new Runnable()
        {
            @Override
            public void run()
            {
                mapView.setInitPointIcon(icon);
            }
        });
    }

    /**
     * x is the initial zoom factor. autoScale is tried first and returns early unless the radius
     * and map init are also in place. scaleLayout is null-checked here because initView fills it.
     */
    public void setInitialState(float x, PointF initPoint){
        initScale = x;
        initPosition = initPoint;
        autoScale();
        if(scaleLayout !=null){
            scaleLayout.setInitScale(initScale);
        }
    }

    public void setMaxScale(float maxScale){
        scaleLayout.setMaxScale(maxScale);
    }
}
