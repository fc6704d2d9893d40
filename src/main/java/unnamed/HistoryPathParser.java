/*
 * Turns a list of grid cells into the outline of the area they cover. Each distinct point becomes
 * a square of side radius centred on (x*radius, y*radius). Each of its four edges is keyed by that
 * edge's midpoint in cell units, so an edge shared by two neighbouring cells gets the same key
 * from both. The second sighting flags the cached line, and only unflagged edges, the outer
 * boundary, are written to the Path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.MapLineInfo;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryPathParser {

    /**
     * 解析列表点集
     * @param points 原始点集
     * @param radius 半径
     * @return  返回 线段
     */
    public static Path parse(List<PointInfo> points,float radius){
        // Returns null rather than an empty Path for a null or empty list or a non-positive
        // radius, so callers must handle null.
        if(ListUtils.isEmpty(points) || radius <=0){
            L.w("VisionHistoryPointParse","parsePoint dia or  list empty ");
            return null;
        }
        L.i("VisionHistoryPointParse","STEP1 parsePoint  before size="+points.size());
        // 先移除相同的点
        LinkedHashSet<PointInfo> set = new LinkedHashSet<>(points.size());
        set.addAll(points);
        L.i("VisionHistoryPointParse","STEP2 parsePoint  after size="+set.size());
        Map<String, MapLineInfo> lineMap = new HashMap<>();
        for (PointInfo point : set) {
            List<MapLineInfo> mapLineInfoList = buildCellLines(point,radius);
            for (MapLineInfo mapLineInfo: mapLineInfoList) {
                String key = mapLineInfo.getKey();
                if (TextUtils.isEmpty(key)) {
                    L.w("VisionHistoryPointParse","MapLineInfo continue -- ");
                    continue;
                }
                // Example: cells (0,0) and (1,0) both key their shared vertical edge at x 0.5, y
                // 0. The first cell stores the edge, and the second finds it and flags it, so the
                // edge is dropped.
                MapLineInfo cachedLine = lineMap.get(key);
                if (cachedLine == null) {
                    lineMap.put(key,mapLineInfo);
                } else {
                    // The flag is never cleared, so any key seen two or more times is left out.
                    cachedLine.setFlag(true);
                }
            }
        }
         L.i("VisionHistoryPointParse","STEP3 parsePoint  LINE MAP size="+lineMap.size());
        int count =0;
        Path path =  new Path();
        Set<Map.Entry<String, MapLineInfo>> entries = lineMap.entrySet();
        for (Map.Entry<String, MapLineInfo> entry : entries) {
            MapLineInfo mapLineInfo = entry.getValue();
            boolean flag = mapLineInfo.isFlag();
            if (flag) {
                continue;
            }
            PointF start = mapLineInfo.getStart();
            PointF end = mapLineInfo.getEnd();
            // Each edge becomes its own moveTo/lineTo subpath, so the outline is a set of unjoined
            // segments in HashMap iteration order.
            path.moveTo(start.x,start.y);
            path.lineTo(end.x,end.y);
            count++;
        }
        L.i("VisionHistoryPointParse","STEP4 parsePoint final LINE MAP size="+count);
        return path;
    }


    /**
     * 通过半径和坐标，构造四条边
     */
    private static List<MapLineInfo> buildCellLines(PointInfo  point,float mRealRadius) {
        // 构造顶点
        float left = point.getX() * mRealRadius - mRealRadius / 2;
        float top = point.getY() * mRealRadius - mRealRadius / 2;
        float right = point.getX() * mRealRadius + mRealRadius / 2;
        float bottom = point.getY() * mRealRadius + mRealRadius / 2;
        PointF pLT = new PointF(left,top);
        PointF pRT = new PointF(right,top);
        PointF pRB = new PointF(right,bottom);
        PointF pLB = new PointF(left,bottom);

        // 上边线的key ---> ( x1 ,y1 - 0.5)
        String topKey = point.getX() + "_" + (point.getY() - 0.5f);
        // 右边线的key ---> ( x1 + 0.5 ,y1)
        String rightKey = (point.getX() +0.5f) + "_" + point.getY();
        // 下边线的key ---> ( x1 ,y1 + 0.5)
        String bottomKey = point.getX() + "_" + (point.getY() + 0.5f) ;
        // 左边线的key ---> ( x1 - 0.5 ,y1)
        String leftKey =  (point.getX() - 0.5f) + "_" + point.getY();

        List<MapLineInfo> sideList = new ArrayList<>();
        // 上边线
        sideList.add(createLine(pLT,pRT,topKey));
        // 右边线
        sideList.add(createLine(pRT,pRB,rightKey));
        //下边线
        sideList.add(createLine(pRB,pLB,bottomKey));
        // 左边线
        sideList.add(createLine(pLB,pLT,leftKey));

        return sideList;
    }

    private static  MapLineInfo createLine(PointF pStart,PointF pEnd,String key){
        MapLineInfo mapLineInfo = new MapLineInfo(pStart, pEnd);
        mapLineInfo.setKey(key);
        return mapLineInfo;
    }
}
