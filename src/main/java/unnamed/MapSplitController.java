/*
 * Tracks which rooms on a map are selected for splitting or merging, and turns a dragged line into
 * two route points for a split request. Taps are converted to map pixels and looked up in the
 * state manager's color grid. Split mode keeps a single room color, while merge mode toggles merge
 * beans that carry an icon, a room id and a location. A dragged line is walked across the rendered
 * bitmap to find where it leaves the selected color; the first and last such points are converted
 * to map pixels, stored in selectedPoints, and packaged by buildSplitData. setBitmap and
 * setBaseMatrix must be called before any line detection, because those methods read bitmap and
 * baseMatrix directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.tuya.reactnativesweeper.bean.MapSplitData;
import com.tuya.reactnativesweeper.bean.MapSplitEnum;
import com.tuya.reactnativesweeper.bean.MergeInfoBean;
import com.tuya.reactnativesweeper.bean.RoomColorInfo;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.map.IMapSplitView;
import com.tuya.reactnativesweeper.view.sweepercommon.map.ISweeperMapUpdateListener;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 合并分割
 * 处理划分时候的边缘点检测以及路线绘制
 * 处理选择和非选择的点，返回目前选择或者非选择的时候两两联合的点
 */
public class MapSplitController implements SweeperMapStateManager.LaserMapRefreshListener {
    /**
     * Receives refreshView and updateSplitLine calls after every selection change, so the view
     * redraws from the lists held here.
     */
    private IMapSplitView mapSplitView;
    /**
     * One bean per tapped room color, in insertion order; removeFirstShowingBean relies on that
     * order to drop the oldest showing bean, and the copy-on-write list lets beans be removed
     * while the list is being iterated.
     */
    private CopyOnWriteArrayList<MergeInfoBean> mergeInfoList;
    private Context context;
    /**
     * Current line endpoints in bitmap pixel coordinates; pointOnLineByX and pointOnLineByY
     * interpolate between them, so updateSelectionBounds must set them before any point collection
     * runs.
     */
    float startX = 0f;
    float startY = 0f;
    float endX = 0f;
    float endY = 0f;
    /**
     * Set only by detectSelectionBounds, to the ends of the horizontal line it finds.
     */
    public PointF startPoint;
    public PointF endPoint;
    /**
     * Rendered room bitmap; its pixels are compared against selectedColors to decide whether a
     * point on the line is inside the selection.
     */
    private Bitmap bitmap;
    /**
     * Boundary points in bitmap coordinates; only the first and the last one become the route
     * ends.
     */
    private List<PointF> criticalPoints = new ArrayList<>();
    /**
     * Holds exactly two map-pixel points after a successful detection and is empty otherwise;
     * buildSplitData needs at least two.
     */
    private List<Point> selectedPoints;//用来发往后台的路线点
    /**
     * Static, so onMapRefresh overwrites these for every instance; findColorAt treats either color
     * as "no room". The default background value has a zero alpha byte.
     */
    public static int obstacleColor = 0xff5b5a69;
    public static int backgroundColor = 0xffffff;
    public static int defaultBlockSize = 20;
    /**
     * first is the width and second is the height; it is reloaded from the state manager before
     * each use.
     */
    private Pair<Integer, Integer> mapSize;
    public static int modeSplit = 1;
    /**
     * Value 2 is passed as maxMergeCount from applyTouch, so merge taps keep at most two showing
     * beans.
     */
    public static int modeMerge = 2;
    public static int defaultFlag = 0;
    /**
     * Normal room colors currently selected; removeSelectedColor drops every copy of a color.
     */
    private CopyOnWriteArrayList<Integer> selectedColors;
    private ISweeperMapUpdateListener mapUpdateListener;
    private String mapId;
    private Matrix baseMatrix;
    public Matrix lineMatrix;  // 选线的矩阵
    /**
     * Assigned a copy of baseMatrix when a valid line is found and set to null otherwise, so a
     * null value means there is no selection line.
     */
    public Matrix selectionMatrix;  // 选矩形的矩阵

    /**
     * Maps each selected normal room color to its highlight color; it is used by mergeWithRoomInfo
     * and by refreshMapBitmap for operation type 6.
     */
    private Map<Integer, Integer> selectedColorMap = new HashMap<>();//选中的内容

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    /**
     * 根据颜色值获取房间id
     *
     * @param color
     * @return
     */
    private String findRoomIdByColor(int color) {
        // Color.valueOf needs API 26, hence the guard around the debug log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            L.d("MapSplitView", "find color :" + color + " " + ColorUtils.toDisplayString(Color.valueOf(color)));
        }
        // Scans the room-id-to-color-string map, parses each string to an ARGB int and compares it
        // with the requested color. The first match wins. The method returns null when the map is
        // missing or when no room matches.
        HashMap<String, String> colorMap = SweeperMapStateManager.getInstance().getRoomIdColorMap();
        if (colorMap == null) {
            L.e("MapSplitView", "getRoomIdColorMap == null");
            return null;
        }
        for (HashMap.Entry<String, String> entry : colorMap.entrySet()) {
            if (entry.getValue() != null && Color.parseColor(entry.getValue()) == color) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 是否选到地图之外
     *
     * @param pos
     * @return
     */
    public boolean isOutOfBounds(Point pos) {
        // mapSize must already be loaded; findColorAt does that first. With a width of 200, x =
        // 199 is inside and x = 200 is outside.
        if (pos.x < 0 || pos.y < 0 || pos.x >= mapSize.first || pos.y >= mapSize.second) {
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, not a snapshot, so callers see later clears and additions.
     */
    public List<PointF> getCriticalPoints() {
        return criticalPoints;
    }

    /**
     * 点击时显示icon
     *
     * @param mergeInfoBean
     */
    private void showMergeBean(int maxMergeCount, MergeInfoBean mergeInfoBean) {
        // The icon is loaded lazily, once per bean.
        if (mergeInfoBean.getBitmap() == null) {
            mergeInfoBean.setBitmap(((BitmapDrawable) context.getResources().getDrawable(ResourceIds2.DrawableResources.sweeper_map_merge_icon)).getBitmap());
        }
        mergeInfoBean.setShowing(true);
        // Trimming runs after the bean is marked showing so the new bean is counted; a
        // maxMergeCount of 0 means no limit.
        trimShowingBeans(maxMergeCount);
        mapSplitView.refreshView();
    }

    private void showMergeBean(MergeInfoBean mergeInfoBean) {
        // Passes 0, so no cap is applied to the number of showing beans.
        showMergeBean(0, mergeInfoBean);
    }

    private void hideMergeBean(MergeInfoBean mergeInfoBean) {
        mergeInfoBean.setShowing(false);
        mapSplitView.refreshView();
    }

    private MergeInfoBean findMergeBeanByColor(int color) {
        for (MergeInfoBean bean : mergeInfoList) {
            if (bean.getColor() == color) {
                return bean;
            }
        }
        return null;
    }

    private void trimShowingBeans(int maxMergeCount) {
        // Zero disables trimming entirely.
        if (maxMergeCount == 0) {
            return;
        }
        int count = 0;
        for (MergeInfoBean bean : mergeInfoList) {
            if (bean.isShowing()) {
                count++;
            }
        }
        // Removes the earliest showing bean and recounts until the limit holds. For example, with
        // a limit of 2 and three showing beans, the first one is removed, the count becomes 2 and
        // the recursion stops.
        if (count > maxMergeCount) {
            removeFirstShowingBean();
            trimShowingBeans(maxMergeCount);
        }

    }

    private void removeFirstShowingBean() {
        // A removed bean leaves the list entirely and its color leaves selectedColors, so the next
        // tap on that room creates a fresh bean.
        for (MergeInfoBean bean : mergeInfoList) {
            if (bean.isShowing()) {
                mergeInfoList.remove(bean);
                removeSelectedColor(bean.getColor());
                return;
            }
        }
    }

    private void removeSelectedColor(int color) {
        // The copy-on-write iterator works on a snapshot, so removing inside the loop is allowed
        // and every equal entry gets removed.
        for (Integer selectedColor : selectedColors) {
            if (selectedColor == color) {
                selectedColors.remove(selectedColor);
            }
        }
    }


    public MapSplitController(Context context, IMapSplitView mapSplitView) {
        this.mapSplitView = mapSplitView;
        mergeInfoList = new CopyOnWriteArrayList<>();
        this.context = context;
        criticalPoints = new ArrayList<>();
        selectedPoints = new CopyOnWriteArrayList<>();
        selectedColors = new CopyOnWriteArrayList<>();
        // The callback is delivered for any map id; onMapRefresh filters by mapId.
        SweeperMapStateManager.getInstance().registerLaserMapRefreshListener(this);

    }

    public CopyOnWriteArrayList<MergeInfoBean> getMergeInfoList() {
        return mergeInfoList;
    }

    /**
     * 清除选择的和非选择的点
     */
    public void clearAll() {
        // Also drops merge beans and selected colors, whereas clearSelection keeps them and resets
        // only the line.
        clearSelection();
        if (mergeInfoList != null) {
            mergeInfoList.clear();
        }
        if (selectedColors != null) {
            selectedColors.clear();
        }
    }

    /**
     * 清除选择的和非选择的点
     */
    public void clearSelection() {
        criticalPoints.clear();
        selectionMatrix = null;
        if (selectedPoints != null) {
            selectedPoints.clear();
        }
    }


    /**
     * 构造发送集合~
     *
     * @return
     */
    public MapSplitData buildSplitData() {
        // The split type is read from the state manager for this map. Type 3 sends the route
        // points with the room id of the first selected color. Type 2 sends one entry per showing
        // bean. Type 1 and any other value leave the data list empty.
        MapSplitData mapSplitData = new MapSplitData();
        mapSplitData.setType(SweeperMapStateManager.getInstance().getMapSplitType(mapId));
        List<MapSplitData.SplitData> dataList = new ArrayList<>();
        mapSplitData.setData(dataList);
        MapSplitData.SplitData<List<Point>> splitData;
        switch (SweeperMapStateManager.getInstance().getMapSplitType(mapId)) {
            case 3:
                splitData = new MapSplitData.SplitData<>();
                // With fewer than two route points, or with no selected color, nothing is added
                // and an empty data list is returned.
                if (selectedPoints.size() < 2) {
                    //err
                } else {
                    if (selectedColors.size() == 0) {
                        L.e("MapSplitView", "selectedColorList is null");
                        //err
                    } else {
                        splitData.setPixel(findRoomIdByColor(selectedColors.get(0)));
                        splitData.setPoints(selectedPoints);
                        dataList.add(splitData);

                    }
                }
                break;
            case 2:
                if (mergeInfoList != null) {
                    for (MergeInfoBean bean : mergeInfoList) {
                        // Only beans that are currently showing are sent; hidden beans left in the
                        // list are skipped.
                        if (bean.isShowing()) {
                            MapSplitData.SplitData<String> splitData1 = new MapSplitData.SplitData<>();
                            splitData1.setPixel(bean.getId());
                            dataList.add(splitData1);
                        }
                    }
                }
                break;
            case 1:
                break;
        }
        return mapSplitData;
    }


    @Override
    public void onMapRefresh(String id) {
        // Refreshes for other maps are ignored.
        if (!TextUtils.equals(mapId, id)) {
            return;
        }
        HashMap<String, String> roomIdColorMap = SweeperMapStateManager.getInstance().getBaseColorMap();

        if (roomIdColorMap != null) {
            String bgColor = roomIdColorMap.get("unknown");
            String obCo = roomIdColorMap.get("barrier");
            if (!TextUtils.isEmpty(bgColor)) {
                backgroundColor = Color.parseColor(bgColor);
            }
            if (!TextUtils.isEmpty(obCo)) {
                obstacleColor = Color.parseColor(obCo);
            }
        }

        // The default selection comes from the room color info. Matching beans are restored first,
        // then the overlay bitmap is redrawn with highlight colors.
        selectedColorMap = RoomColorUtil.getDefaultSelectedColorMap(SweeperMapStateManager.getInstance().getRoomColorInfoMap(id));
        if (selectedColorMap.size() > 0) {
            restoreMergeBeans(selectedColorMap);
        }
        refreshMapBitmap(selectedColorMap);

    }


    /**
     * Returns whether anything stays selected. In SPLIT mode, tapping a room replaces all state
     * with one bean capped at 1, and tapping outside any room leaves the state unchanged and
     * reports whether beans exist. In MERGE mode the room is toggled with a cap of two showing
     * beans, and an empty tap returns the current showing count. Any other mode returns true.
     */
    public boolean applyTouch(PointF pointF, MapSplitEnum mapSplitEnum, Matrix matrix) {
        int color = findColorAt(pointF, false);

        if (mapSplitEnum == MapSplitEnum.SPLIT) {
            if (color == -1) {
                return mergeInfoList.size() > 0;
            } else {
                selectedColors.clear();
                selectedColors.add(color);
                mergeInfoList.clear();
                MergeInfoBean mergeInfoBean = new MergeInfoBean(color, false, pointF, matrix);
                mergeInfoList.add(mergeInfoBean);
                showMergeBean(1, mergeInfoBean);
                return mergeInfoList.size() > 0;
            }
        } else if (mapSplitEnum == MapSplitEnum.MERGE) {
            if (color == -1) {
                return countShowingBeans() > 0;
            } else {
                return mergeSelection(color, modeMerge, pointF, matrix) > 0;
            }
        } else {
            return true;
        }

    }


    /**
     * 根据坐标选择位置
     *
     * @param pointF
     * @return
     */
    public int selectColorAt(PointF pointF) {
        return findColorAt(pointF, false);
    }

    /**
     * Converts the view point to map pixels, truncates it to ints and reads the color grid as
     * [row][column]. It returns -1 for positions outside the map and for background or obstacle
     * pixels. isGoBack also clears selectedColors in those cases, but both callers here pass
     * false.
     */
    private int findColorAt(PointF pointF, boolean isGoBack) {
        PointF currentPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, pointF);
        Point p = new Point((int) currentPoint.x, (int) currentPoint.y);
        int[][] selectMapColorData = SweeperMapStateManager.getInstance().getMapColorData();
        // Reloaded here because isOutOfBounds reads mapSize.
        mapSize = SweeperMapStateManager.getInstance().getMapSize();
        if (isOutOfBounds(p)) {
            L.d("MapSplitView", "out of index ");
            if (isGoBack) {
                selectedColors.clear();
            }
            return -1;
        }
        // The grid is indexed by y first; a point at (5, 3) reads row 3, column 5.
        int selectColor = selectMapColorData[p.y][p.x];
        L.d("MapSplitView", "select color:" + selectColor);
        if (selectColor != backgroundColor && selectColor != obstacleColor) {
            return selectColor;
        } else {
            L.d("MapSplitView", "background color or OBSTACLE_COLOR");
            if (isGoBack) {
                selectedColors.clear();
            }
            return -1;
        }

    }


    /**
     * Returns the number of showing beans. A tap outside any room with nothing in selectedColorMap
     * returns 0 without changes. Otherwise the color is forwarded, and it may be -1 when rooms are
     * already selected.
     */
    public int mergeAt(int modeMerge, PointF pointF, Matrix matrix) {
        int color = selectColorAt(pointF);
        if (color == -1) {
            if (selectedColorMap.size() == 0) {
                L.e("MapSplitView", "not select any areas");
                return 0;
            }
        }
        mergeWithRoomInfo(color, modeMerge, pointF, matrix);
        return countShowingBeans();
    }


    /**
     * 选择合并路线
     *
     * @param color
     * @return
     */
    public int mergeSelection(int color, int maxMergeCount, PointF pointF, Matrix matrix) {
        // A tap on no room leaves the state unchanged.
        if (color == -1) {
            return countShowingBeans();
        }
        MergeInfoBean mergeInfoBean = findMergeBeanByColor(color);
        if (mergeInfoBean == null) {
            mergeInfoBean = new MergeInfoBean(color, false, pointF, matrix);
            mergeInfoList.add(mergeInfoBean);
        } else if (!mergeInfoBean.isShowing()) {
            mergeInfoList.remove(mergeInfoBean);
            mergeInfoList.add(mergeInfoBean);
        }
        String id = findRoomIdByColor(color);
        L.d("MapSplitView", "map select id:" + id);

        mergeInfoBean.setId(id);
        mergeInfoBean.setLocation(pointF);
        mergeInfoBean.setMatrix(matrix);
        // Toggles the bean: a showing bean is hidden and its color deselected; a hidden bean is
        // shown and its color selected.
        if (mergeInfoBean.isShowing()) {
            hideMergeBean(mergeInfoBean);
            removeSelectedColor(color);
        } else {
            // The color is added before showMergeBean because trimming may remove the oldest
            // bean's color. For example, with a cap of 2 and rooms A and B showing, tapping C
            // shows C, the count reaches 3, and A is removed, leaving B and C.
            selectedColors.add(color);
            showMergeBean(maxMergeCount, mergeInfoBean);
        }
        return countShowingBeans();
    }


    /**
     * Toggles a room using the room color info and updates selectedColorMap instead of
     * selectedColors. If the color lookup fails, the method returns and any bean just created
     * stays in the list hidden.
     */
    private void mergeWithRoomInfo(int color, int maxMergeCount, PointF pointF, Matrix matrix) {
        MergeInfoBean mergeInfoBean = findMergeBeanByColor(color);
        if (mergeInfoBean == null) {
            mergeInfoBean = new MergeInfoBean(color, false, pointF, matrix);
            mergeInfoList.add(mergeInfoBean);
        }

        //获取color id
        Pair<String, RoomColorInfo> colorInfoPair = RoomColorUtil.findRoomByNormalColor(color, SweeperMapStateManager.getInstance().getRoomColorInfoMap(mapId));
        if (colorInfoPair == null) {
            L.e("MapSplitView", "get color info failed");
            return;
        }
        mergeInfoBean.setLocation(pointF);
        mergeInfoBean.setId(colorInfoPair.first);
        mergeInfoBean.setMatrix(matrix);
        // Copies the room's extend value onto the bean along with its id, location and matrix.
        mergeInfoBean.setExtend(colorInfoPair.second.getExtend());

        if (mergeInfoBean.isShowing()) {
            hideMergeBean(mergeInfoBean);
            selectedColorMap.remove(color);
        } else {
            // If no highlight color exists for the room, the bean stays hidden and
            // selectedColorMap is unchanged.
            Integer highLightColor = RoomColorUtil.getHighlightColorByNormalColor(color, SweeperMapStateManager.getInstance().getRoomColorInfoMap(mapId));
            if (highLightColor != null) {
                //添加到选中区域
                selectedColorMap.put(color, highLightColor);
                mergeInfoBean.setShowing(true);
                showMergeBean(mergeInfoBean);
            }
        }
    }


    /***
     * 根据拿到的已经合并的区域画icon
     */
    private void restoreMergeBeans(Map<Integer, Integer> selecteColorMap) {
        // Beans are created as showing, with no tap location and baseMatrix as their matrix. A
        // failed color lookup stops processing of all remaining colors.
        Set<Integer> colorSet = selecteColorMap.keySet();
        for (Integer color : colorSet) {
            MergeInfoBean mergeInfoBean = findMergeBeanByColor(color);
            if (mergeInfoBean == null) {
                mergeInfoBean = new MergeInfoBean(color, true, null, baseMatrix);
                mergeInfoList.add(mergeInfoBean);
            }
            //获取color id
            Pair<String, RoomColorInfo> colorInfoPair = RoomColorUtil.findRoomByNormalColor(color, SweeperMapStateManager.getInstance().getRoomColorInfoMap(mapId));
            if (colorInfoPair == null) {
                L.e("MapSplitView", "get color info failed");
                return;
            }
            mergeInfoBean.setId(colorInfoPair.first);
            mergeInfoBean.setMatrix(baseMatrix);
            mergeInfoBean.setExtend(colorInfoPair.second.getExtend());
        }
    }


    private int countShowingBeans() {
        int count = 0;
        for (MergeInfoBean bean : mergeInfoList) {
            if (bean.isShowing()) {
                count++;
            }
        }
        return count;
    }

    public void setMapUpdateListener(ISweeperMapUpdateListener mapUpdateListener) {
        this.mapUpdateListener = mapUpdateListener;
    }

    /**
     * 刷新地图位图
     *
     * @param selectedBitmapColors
     */
    public void refreshMapBitmap(Map<Integer, Integer> selectedBitmapColors) {
        // Nothing is drawn without a listener or a map size. A null argument builds the color map
        // from selectedColors, with each color lightened by adding 0.5 to its saturation.
        if (mapUpdateListener == null) {
            return;
        }
        int[][] selectedMapColorData = SweeperMapStateManager.getInstance().getMapColorData();
        mapSize = SweeperMapStateManager.getInstance().getMapSize();
        if (mapSize == null) {
            return;
        }
        if (selectedBitmapColors == null) {
            selectedBitmapColors = new HashMap<>();

            for (Integer selectedColor : selectedColors) {
                selectedBitmapColors.put(selectedColor, lightenColor(selectedColor, 0.5f));
            }
        }


        // One ARGB int per map cell, in row-major order with width mapSize.first; in a map 4 wide,
        // row 1, column 2 lands at index 6.
        int[] pixels = new int[mapSize.first * mapSize.second];

        int[] finalPixels = pixels;
        int width = mapSize.first;
        for (int i = 0; i < mapSize.second; i++) {
            for (int j = 0; j < mapSize.first; j++) {
                Integer mappedColor = selectedBitmapColors.get(selectedMapColorData[i][j]);
                if (mappedColor == null) {
                    // Cells whose color is not selected become 0, which is fully transparent, so
                    // only selected rooms show in the overlay.
                    finalPixels[i * width + j] = 0;
                    continue;
                }
                finalPixels[i * width + j] = mappedColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(finalPixels, mapSize.first, mapSize.second, Bitmap.Config.ARGB_8888);
        mapUpdateListener.onMapBitmapUpdate(bitmap, mapSize.first, mapSize.second);
    }

    public void refreshMap() {
        refreshMapBitmap(null);
    }


    /**
     * Type 6 redraws with the highlight colors in selectedColorMap; every other type rebuilds from
     * selectedColors.
     */
    public void onRefreshType(int operationType) {
        switch (operationType) {
            case 6:
                refreshMapBitmap(selectedColorMap);
                break;
            default:
                refreshMap();
                break;
        }
    }


    /**
     * Returns true only when there was something to clear; the line state in criticalPoints and
     * selectedPoints is left untouched.
     */
    public boolean clearSelectionIfAny() {
        if (!ListUtils.isEmpty(selectedColors) || !ListUtils.isEmpty(mergeInfoList)) {
            if (!ListUtils.isEmpty(selectedColors)) {
                selectedColors.clear();
            }
            if (!ListUtils.isEmpty(mergeInfoList)) {
                mergeInfoList.clear();
            }
            return true;
        } else {
            return false;
        }
    }

    private int lightenColor(int color, float factor) {
        float[] hsv = new float[3];
        // Color.HSVToColor with no alpha argument returns an opaque color. For example, a
        // saturation of 0.3 becomes 0.8.
        Color.colorToHSV(color, hsv);
        hsv[1] += factor;
        return Color.HSVToColor(hsv);
    }


    /**
     * 更新选择的框
     *
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    public void updateSelectionBounds(float startX, float startY, float endX, float endY) {

        // The previous line results are reset before recomputing. Both endpoints must lie inside
        // the bitmap, otherwise the view's split line is zeroed.
        criticalPoints.clear();
        selectedPoints.clear();
        selectionMatrix = null;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        if (bitmap == null) {
            L.e("MapSplitView", "bitmap is null");
            mapSplitView.updateSplitLine(0, 0, 0, 0);
            mapSplitView.refreshView();
            return;
        }
        // These names hold the truncated start coordinates, not lengths.
        int horizontalLength = (int) startX;
        int verticalLength = (int) startY;
        if (isPixelOutOfBitmap(bitmap, horizontalLength, verticalLength) || isPixelOutOfBitmap(bitmap, (int) endX, (int) endY)) {
            L.e("MapSplitView", "out of bitmap");
            mapSplitView.updateSplitLine(0, 0, 0, 0);
            mapSplitView.refreshView();
            return;
        }
        int startColor = bitmap.getPixel(horizontalLength, verticalLength);
        int endColor = bitmap.getPixel((int) endX, (int) endY);
        // If both endpoints are in a selected room, the line is extended outward to the room's
        // edges. If neither is, the line is sampled and the selected stretch is kept. If exactly
        // one is, the edges are searched for on both sides of that endpoint.
        if (selectedColors.contains(startColor) && selectedColors.contains(endColor)) {
            collectEdgeCriticalPoints();
        } else if (!selectedColors.contains(startColor) && !selectedColors.contains(endColor)) {
            collectSampledPoints();
        } else {
            collectCriticalPointsBothEnds();
        }
    }


    /**
     * 自动检测选择区域的边界
     * 思路：固定间隔筛选，遍历满足条件的矩形的上下边界，然后根据上下框的中间行的点，扩散至左右边的边界。
     */
    public void detectSelectionBounds() {
        //1.获取点
        int topEdge = -1, bottomEdge = -1, leftEdge = -1, rightEdge = -1;
        // Requires bitmap to be set. The scan visits every fourth row and column.
        int midRow, startColor;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 寻找顶部和底部边缘
        for (int y = 0; y < height; y = y + 4) {
            // The top edge is the first sampled row containing a selected color, and the bottom
            // edge is the last one in the following unbroken run. For example, selected rows 40 to
            // 80 give a top of 40 and a bottom of 80; the scan stops at the first sampled row
            // without a selected pixel after that run.
            boolean foundRow = false;
            for (int x = 0; x < width; x = x + 4) {
                int pixel = bitmap.getPixel(x, y);
                if (selectedColors.contains(pixel)) {
                    foundRow = true;
                    if (topEdge == -1) topEdge = y;
                    bottomEdge = y;
                    break;
                }
            }
            if (topEdge != -1 && bottomEdge != -1 && !foundRow) break;
        }

        // 寻找左侧和右侧边缘
        if (topEdge != -1 && bottomEdge != -1) {
            // The coarse left and right columns come from the middle row, again sampled every
            // fourth column.
            midRow = (bottomEdge + topEdge) / 2;
            for (int x = 0; x < width; x = x + 4) {
                startColor = bitmap.getPixel(x, midRow);
                if (selectedColors.contains(startColor)) {
                    if (leftEdge == -1) leftEdge = x;
                    rightEdge = x;
                }
            }
            int x = leftEdge, y;
            if (x == -1) {
                return;
            }

            y = midRow;

            // 寻找左侧和右侧边缘
            while (x > 0) {
                // The left edge is refined one pixel at a time until a non-selected pixel appears;
                // since the loop needs x > 0, column 0 is never examined.
                int pixel = bitmap.getPixel(x, y);
                if (selectedColors.contains(pixel)) {
                    leftEdge = x;
                } else {
                    break;
                }
                // 向左扩散
                x--;
            }

            x = rightEdge;
            y = midRow;
            if (x == -1) {
                return;
            }
            // 向右边扩散
            while (x < width) {
                // The right edge is refined rightward and stops at width - 1 at most.
                int pixel = bitmap.getPixel(x, y);
                if (selectedColors.contains(pixel)) {
                    rightEdge = x;
                } else {
                    break;
                }
                x++;
            }
            if (leftEdge == -1 || rightEdge == -1) {
                return;
            }
            // The result is a horizontal line across the middle row, in bitmap coordinates.
            PointF point1 = new PointF(leftEdge, midRow);
            PointF point2 = new PointF(rightEdge, midRow);
            // 添加到关键点列表
            criticalPoints.clear();
            selectedPoints.clear();
            criticalPoints.add(point1);
            criticalPoints.add(point2);
            selectionMatrix = new Matrix(baseMatrix);
            // 2. 将地图坐标转换为像素坐标
            PointF mapStartPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(0));
            PointF mapEndPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(criticalPoints.size() - 1));

            Point startPoint = new Point((int) mapStartPoint.x, (int) mapStartPoint.y);
            Point endPoint = new Point((int) mapEndPoint.x, (int) mapEndPoint.y);

            // 3. 使用像素坐标来构建发往后台的路线点列表
            selectedPoints.add(startPoint);
            selectedPoints.add(endPoint);
            this.startPoint = new PointF(leftEdge, midRow);
            this.endPoint = new PointF(rightEdge, midRow);
            // lineMatrix and selectionMatrix both get their own copies of baseMatrix, so later
            // changes to baseMatrix do not move this line.
            lineMatrix = new Matrix(baseMatrix);
            this.startX = this.startPoint.x;
            this.startY = this.startPoint.y;
            this.endX = this.endPoint.x;
            this.endY = this.endPoint.y;
        }

    }


    /**
     * 找打选择区域框的整个边缘关键点
     */
    private void collectEdgeCriticalPoints() {
        // Walks along the axis with the larger span so that samples 4 pixels apart stay close
        // together along the line. For example, start (10, 10) and end (20, 50) give |dx| = 10 <
        // |dy| = 40, so the walk steps along y.
        if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
            int start, end;
            // In this branch start holds the larger y and end the smaller. The first loop walks
            // from the smaller y toward 0, the second from the larger y toward the height, and the
            // first non-selected sample on each side becomes an edge point.
            if (startY >= endY) {
                start = (int) startY;
                end = (int) endY;
            } else {
                start = (int) endY;
                end = (int) startY;
            }
            for (int i = end; i >= 0; i = i - 4) {
                PointF point = pointOnLineByY(i);
                int color = getPixelClamped(point);
                if (!selectedColors.contains(color)) {
                    criticalPoints.add(point);
                    break;
                }
            }
            // i can reach the height itself; getPixelClamped keeps the read inside the bitmap.
            for (int i = start; i <= bitmap.getHeight(); i = i + 4) {
                PointF point = pointOnLineByY(i);
                int color = getPixelClamped(point);
                if (!selectedColors.contains(color)) {
                    criticalPoints.add(point);
                    break;
                }
            }
        } else {
            int start, end;
            // In this branch start is the smaller x and end the larger, the opposite of the y
            // branch.
            if (startX >= endX) {
                start = (int) endX;
                end = (int) startX;
            } else {
                start = (int) startX;
                end = (int) endX;
            }
            for (int i = start; i >= 0; i = i - 4) {
                PointF point = pointOnLineByX(i);
                int color = getPixelClamped(point);
                if (!selectedColors.contains(color)) {
                    criticalPoints.add(point);
                    break;
                }
            }
            for (int i = end; i <= bitmap.getWidth(); i = i + 4) {
                PointF point = pointOnLineByX(i);
                int color = getPixelClamped(point);
                if (!selectedColors.contains(color)) {
                    criticalPoints.add(point);
                    break;
                }
            }
        }
        // If no exit point was found on one side, fewer than two points exist, and the line is
        // cleared rather than half-drawn.
        if (criticalPoints.size() < 2) {
            criticalPoints.clear();
            selectionMatrix = null;
            mapSplitView.updateSplitLine(0, 0, 0, 0);
        } else {
            selectionMatrix = new Matrix(baseMatrix);
            // 2. 将地图坐标转换为像素坐标
            PointF mapStartPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(0));
            PointF mapEndPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(criticalPoints.size() - 1));

            Point startPoint = new Point((int) mapStartPoint.x, (int) mapStartPoint.y);
            Point endPoint = new Point((int) mapEndPoint.x, (int) mapEndPoint.y);

            // 3. 使用像素坐标来构建发往后台的路线点列表
            selectedPoints.add(startPoint);
            selectedPoints.add(endPoint);
        }

        mapSplitView.refreshView();
    }


    /**
     * 当起点和终点只有一个是选中色时候
     * 沿线找到对应的边缘点
     */
    private void collectCriticalPointsBothEnds() {
        // For each endpoint lying in a selected color, the search walks both ways along the line
        // in steps of 4 and records the first non-selected sample on each side. An endpoint
        // outside the selection contributes no points.
        float transverseDifference = Math.abs(endX - startX);
        float ordinateDifference = Math.abs(endY - startY);
        int x, y;
        int color1 = bitmap.getPixel((int) startX, (int) startY);
        int color2 = bitmap.getPixel((int) endX, (int) endY);
        if (transverseDifference < ordinateDifference) {
            if (selectedColors.contains(color1)) {
                // x temporarily holds a y coordinate in this branch.
                x = (int) startY;
                // The walk stops before coordinate 0, so a selection touching that border adds no
                // point on that side.
                while (x > 0) {
                    PointF point = pointOnLineByY(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x - 4;
                }
                x = (int) startY;
                while (x < bitmap.getHeight()) {
                    PointF point = pointOnLineByY(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x + 4;
                }
            }
            if (selectedColors.contains(color2)) {
                y = (int) endY;
                while (y > 0) {
                    PointF point = pointOnLineByY(y);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    y = y - 4;
                }
                y = (int) endY;
                while (y < bitmap.getHeight()) {
                    PointF point = pointOnLineByY(y);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    y = y + 4;
                }
            }
        } else {
            if (selectedColors.contains(color1)) {
                x = (int) startX;
                while (x > 0) {
                    PointF point = pointOnLineByX(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x - 4;
                }
                x = (int) startX;
                // In this horizontal branch, x is bounded by the bitmap width.
                while (x < bitmap.getWidth()) {
                    PointF point = pointOnLineByX(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x + 4;
                }
            }

            if (selectedColors.contains(color2)) {
                x = (int) endX;
                while (x > 0) {
                    PointF point = pointOnLineByX(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x - 4;
                }
                x = (int) endX;
                while (x < bitmap.getWidth()) {
                    PointF point = pointOnLineByX(x);
                    int color = getPixelClamped(point);
                    if (!selectedColors.contains(color)) {
                        criticalPoints.add(point);
                        break;
                    }
                    x = x + 4;
                }
            }
        }
        // As in the other collectors, two points are needed. The outermost ones become the route,
        // converted to map pixels.
        if (criticalPoints.size() < 2) {
            criticalPoints.clear();
            selectionMatrix = null;
            mapSplitView.updateSplitLine(0, 0, 0, 0);
        } else {
            selectionMatrix = new Matrix(baseMatrix);
            // 2. 将地图坐标转换为像素坐标
            PointF mapStartPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(0));
            PointF mapEndPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(criticalPoints.size() - 1));

            Point startPoint = new Point((int) mapStartPoint.x, (int) mapStartPoint.y);
            Point endPoint = new Point((int) mapEndPoint.x, (int) mapEndPoint.y);

            // 3. 使用像素坐标来构建发往后台的路线点列表
            selectedPoints.add(startPoint);
            selectedPoints.add(endPoint);
        }

        mapSplitView.refreshView();
    }


    /**
     * Clamps x into [1, width - 1] and y into [1, height - 1] before reading. For example, with a
     * width of 100, x = -3 becomes 1 and x = 100 becomes 99.
     */
    private int getPixelClamped(PointF point) {
        // 将坐标裁剪在0～边际之间，不过需要留余量，否则下边和右边跑出去了，因为0到width是width+1个点~
        int x = (int) point.x;
        int y = (int) point.y;
        if (x <= 0) {
            x = 1;
        }
        if (x >= bitmap.getWidth()) {
            x = bitmap.getWidth() - 1;
        }
        if (y <= 0) {
            y = 1;
        }
        if (y >= bitmap.getHeight()) {
            y = bitmap.getHeight() - 1;
        }
        return bitmap.getPixel(x, y);
    }


    private void collectSampledPoints() {
        // This local list shadows the field; it holds every sample, and only the selected ones
        // reach the field later.
        List<PointF> criticalPoints = new ArrayList<>();
        // 横比纵长
        if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
            int start, end;
            if (startY >= endY) {
                start = (int) startY;
                end = (int) endY;
            } else {
                start = (int) endY;
                end = (int) startY;
            }
            // Samples from the lower coordinate up to the higher one inclusive, every 4 pixels.
            // For example, x from 10 to 30 yields 10, 14, 18, 22, 26 and 30.
            for (int i = end; i <= start; i = i + 4) {
                PointF pointF = pointOnLineByY(i);
                criticalPoints.add(pointF);

            }
        } else {
            int start, end;
            if (startX >= endX) {
                start = (int) endX;
                end = (int) startX;
            } else {
                start = (int) startX;
                end = (int) endX;
            }
            for (int i = start; i <= end; i = i + 4) {
                PointF pointF = pointOnLineByX(i);
                criticalPoints.add(pointF);
            }
        }
        L.d("MapSplitView", "list size:" + criticalPoints.size() + "  ");
        filterAndSubmitPoints(criticalPoints);
    }


    private PointF pointOnLineByX(float x) {
        PointF pointF = new PointF();
        pointF.x = x;
        // Linear interpolation along the line. For example, with start (0, 0) and end (40, 20), x
        // = 10 gives y = 5. The divisor is the x span, which the callers use only when it is at
        // least the y span.
        pointF.y = (pointF.x - startX) * (endY - startY) / (endX - startX) + startY;
        return pointF;
    }


    private PointF pointOnLineByY(float y) {
        PointF pointF = new PointF();
        pointF.y = y;
        // Interpolates x from y. For example, with start (0, 0) and end (10, 40), y = 20 gives x =
        // 5.
        pointF.x = (pointF.y - startY) * (endX - startX) / (endY - startY) + startX;
        return pointF;
    }


    /**
     * 筛选满足要求的点，重新绘制路线
     *
     * @param criticalList 待选择的点
     */
    private void filterAndSubmitPoints(List<PointF> criticalList) {

        if (bitmap == null) {
            L.d("MapSplitView", "bitmap is null");
            return;
        }
        // The LinkedHashMap keeps the sampling order, so the first and last kept points are the
        // extreme selected samples along the line.
        HashMap<PointF, Integer> hashMap = new LinkedHashMap<>();
        for (PointF pointF : criticalList) {
            // Samples outside the bitmap are dropped before their colors are read.
            if (!isPixelOutOfBitmap(bitmap, (int) pointF.x, (int) pointF.y)) {
                hashMap.put(pointF, bitmap.getPixel((int) pointF.x, (int) pointF.y));
            }
        }
        L.d("MapSplitView", "before   hashMap size:" + hashMap.size());
        updateCriticalPoints(hashMap);

    }


    /**
     * 检查当前点是否在位图范围之外
     *
     * @param bitmap
     * @param x
     * @param y
     * @return true表示在外面，false表示在里面
     */
    private boolean isPixelOutOfBitmap(Bitmap bitmap, int x, int y) {
        // Any exception from getPixel counts as outside, including the exception thrown for
        // coordinates past the bitmap bounds.
        try {
            bitmap.getPixel(x, y);
            return false;
        } catch (Exception e) {
            return true;
        }
    }


    /**
     * Appends to the field list, which updateSelectionBounds cleared beforehand. Only points whose
     * color is non-zero and selected are kept. For example, samples colored [background, A, A, A,
     * background] with A selected keep three points, and the route runs from the first A to the
     * last A.
     */
    private void updateCriticalPoints(HashMap<PointF, Integer> map) {
        int size = 0;
        Set<HashMap.Entry<PointF, Integer>> set = map.entrySet();
        for (HashMap.Entry<PointF, Integer> each : set) {
            if (each.getValue() != 0) {
                if (selectedColors.contains(each.getValue())) {
                    size++;
                    criticalPoints.add(each.getKey());
                }
            }
        }
        L.d("MapSplitView", "after criticalList size:" + size + " " + criticalPoints.toString());
        // size counts only the points added by this call; fewer than two clears the line and
        // zeroes the view's split line.
        if (size < 2) {
            criticalPoints.clear();
            selectionMatrix = null;
            mapSplitView.updateSplitLine(0, 0, 0, 0);
        } else {
            selectionMatrix = new Matrix(baseMatrix);
            // 2. 将地图坐标转换为像素坐标
            PointF mapStartPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(0));
            PointF mapEndPoint = SweeperMapStateManager.getInstance().convertToMapPixel(mapId, criticalPoints.get(criticalPoints.size() - 1));

            Point startPoint = new Point((int) mapStartPoint.x, (int) mapStartPoint.y);
            Point endPoint = new Point((int) mapEndPoint.x, (int) mapEndPoint.y);

            // 3. 使用像素坐标来构建发往后台的路线点列表
            selectedPoints.add(startPoint);
            selectedPoints.add(endPoint);
        }
        mapSplitView.refreshView();
    }

    /**
     * Must be set before updateSelectionBounds or detectSelectionBounds; the first returns early
     * without it, and the second reads it directly.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    /**
     * Copied into selectionMatrix and lineMatrix whenever a line is found, and used as-is for
     * restored merge beans.
     */
    public void setBaseMatrix(Matrix baseMatrix) {
        this.baseMatrix = baseMatrix;
    }


}
