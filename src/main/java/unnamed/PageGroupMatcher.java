/*
 * Matches page and click events against configured point groups and attaches the resulting trace
 * records to the event map. loadConfig keeps only the groups whose required app version passes
 * isVersionMatch. When the condition's gap is 1, onPageEvent clears the shared trace list and runs
 * matchGroups over every group. A start-point match creates a traceId stored under the group id;
 * later middle and end points of that group count only while that id exists, and an end point
 * removes it. All state is static and shared across calls, so a started group stays open across
 * events until one of its end points arrives.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tuya.android.tracker.core.bean.PointBean;
import com.tuya.android.tracker.core.bean.PointGroupBean;
import com.tuya.android.tracker.core.bean.TraceData;
import com.tuya.android.tracker.core.bean.TrackerConfigBean;
import com.tuya.smart.android.common.utils.TuyaUtil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听页面事件
 * 将匹配组内执行事件的动作ID，并封装TraceData对象放入event中
 */
public class PageGroupMatcher {

    /**
     * Groups accepted by loadConfig; each load appends to this list and nothing here removes
     * entries.
     */
    private static CopyOnWriteArrayList<PointGroupBean> pointGroups = new CopyOnWriteArrayList<>();
    /**
     * Installed versionName, read lazily by isVersionMatch and reused by later calls while it is
     * non-empty.
     */
    private static String appVersion = null;

    /**
     * key-pointGroup的ID
     * value- traceId
     */
    private static ConcurrentHashMap<String, String> groupTraceIds = new ConcurrentHashMap<>(4);

    /**
     * Trace records for the event being matched; cleared at the start of each gap-1 event and
     * copied into the event map by matchGroups.
     */
    private static CopyOnWriteArrayList<TraceData> traceDataList = new CopyOnWriteArrayList<>();

    /**
     * 对当前事件进行点位组匹配
     */
    public synchronized static void onPageEvent(Map<String, Object> event, Map<String, Object> condition) {
        // With no groups loaded nothing can match, so the event is left untouched.
        if (pointGroups.isEmpty()) {
            return;
        }
        //gap为1时将traceData列表清空并重新匹配
        Object visibilityGap = condition.get("gap");
        // The condition must hold gap as an Integer, because a missing value fails on unboxing.
        // Any other gap value leaves the event unmatched and the previous trace list as it was.
        if (((int) visibilityGap) == 1) {
            if (!traceDataList.isEmpty()) {
                traceDataList.clear();
            }
            matchGroups(event);
        }
    }

    /**
     * Each group is tried on its own, so one event can produce records for several groups, and all
     * of them land in the one traceData list.
     */
    private synchronized static void matchGroups(Map<String, Object> event) {
        String currentPage = (String) event.get("currentPage");
        String xpath = (String) event.get("xpath");

        // An event without a page is never matched, even if it carries an xpath.
        if (TextUtils.isEmpty(currentPage)) {
            return;
        }

        for (PointGroupBean group : pointGroups) {

            ArrayList<PointBean> startPoints = group.getStartPoints();
            if (startPoints == null || startPoints.isEmpty()) {
                continue;
            }
            //匹配startPoints
            boolean isMatched = matchStartPoints(currentPage, xpath, startPoints, event);
            // A start match takes priority, so the same group's end and middle points are not
            // checked for this event.
            if (!isMatched) {
                //未匹配上startPoint，再看看能否匹配endpoint和middlePoint
                matchEndOrMiddlePoints(currentPage, xpath, group);
            }
        }

        // The list is copied, so clearing it on the next event does not change the list already
        // stored in this event.
        if (!traceDataList.isEmpty()) {
            //将traceData列表放置到event属性中
            event.put("traceData", new CopyOnWriteArrayList<>(traceDataList));
        }
    }

    /**
     * 只要有一个startPoint，就认为找到一组信息
     */
    private static boolean matchStartPoints(String currentPage, String xpath, ArrayList<PointBean> startPoints, Map<String, Object> event) {
        // Stops at the first matching start point. recordTraceId must run before toTraceData
        // because the record reads its traceId from groupTraceIds. A new start replaces any open
        // traceId of the same group, so a restarted flow gets a fresh id.
        for (PointBean startPoint : startPoints) {
            if (startPoint == null) {
                continue;
            }
            if (matchPoint(currentPage, xpath, startPoint)) {
                //匹配上startPoint
                recordTraceId(event, startPoint);
                //生成traceData对象
                TraceData traceData = toTraceData(startPoint);
                //放入列表中，列表终会合并所有匹配项
                traceDataList.add(traceData);
                return true;
            }
        }

        return false;
    }

    /**
     * End points are checked first, and an end point counts only while its group has an open
     * traceId from an earlier start. At most one record per group is added per event: after an end
     * match the middle points are skipped.
     */
    private static void matchEndOrMiddlePoints(String currentPage, String xpath, PointGroupBean group) {

        ArrayList<PointBean> endPoints = group.getEndPoints();
        if (endPoints != null && !endPoints.isEmpty()) {
            boolean matched = false;
            //匹配 endPoints
            for (PointBean endPoint : endPoints) {
                if (matchPoint(currentPage, xpath, endPoint)) {
                    if (groupTraceIds.containsKey(endPoint.groupId)) {
                        //点位匹配上end点位，并且已经监测到到起点，则认定本次组流程结束
                        TraceData traceData = toTraceData(endPoint);
                        traceDataList.add(traceData);
                        groupTraceIds.remove(endPoint.groupId);
                        matched = true;
                        break;
                    }
                }
            }

            if (matched) {
                return;
            }
        }

        ArrayList<PointBean> middlePoints = group.getMiddlePoints();
        if (middlePoints != null && !middlePoints.isEmpty()) {
            boolean matched = false;
            for (PointBean middlePoint : middlePoints) {
                if (matchPoint(currentPage, xpath, middlePoint)) {
                    if (groupTraceIds.containsKey(middlePoint.groupId)) {
                        // Middle points record with the open id and leave it in place, so any
                        // number of them can follow one start.
                        TraceData traceData = toTraceData(middlePoint);
                        traceDataList.add(traceData);

                        matched = true;
                        break;
                    }
                }
            }

            if (matched) {
                return;
            }
        }
    }

    /**
     * 生成 traceId  <pre>
     * groupKey_eventTime_随机id
     * </pre>
     */
    private static void recordTraceId(Map<String, Object> event, PointBean point) {

        // eventTime must be a Long in the event map. Example: groupKey "pair", time 1000 and
        // random part 42 give the traceId "pair_1000_42".
        long time = (long) event.get("eventTime");

        StringBuilder groupKeyTid = new StringBuilder();
        groupKeyTid.append(point.groupKey);
        groupKeyTid.append("_");
        groupKeyTid.append(time);
        groupKeyTid.append("_");
        groupKeyTid.append(generateTraceId());

        //用point所属的ID关联对应的生成的traceID
        groupTraceIds.put(point.groupId, groupKeyTid.toString());
    }

    private static TraceData toTraceData(final PointBean point) {
        TraceData traceData = new TraceData();
        traceData.groupPointType = point.groupPointType;
        traceData.pointId = point.pointId;
        traceData.pointName = point.pointName;

        //traceId从缓存中获取
        final String tid = groupTraceIds.get(point.groupId);
        traceData.traceId = tid;
        return traceData;
    }

    /**
     * 产生随机字符串唯一标识一组traceId
     */
    private static String generateTraceId() {
        String tid = null;
        try {
            // Decimal text of a random long, which may carry a minus sign; if SHA1PRNG is not
            // available, a UUID with its hyphens removed gives 32 hex characters.
            tid = SecureRandom.getInstance("SHA1PRNG").nextLong() + "";
        } catch (NoSuchAlgorithmException e) {
            tid = UUID.randomUUID().toString().replace("-", "");
        }

        return tid;
    }


    /**
     * 页面匹配
     * 点击事件匹配
     */
    private static boolean matchPoint(String currentPage, String xpath, PointBean point) {
        // A point without a page never matches.
        if (TextUtils.isEmpty(point.belongPage)) {
            return false;
        }

        if (currentPage.equals(point.belongPage)) {
            // An event without an xpath is a page event: it matches any point on the page except
            // click and long-click points, which need a view path.
            if (TextUtils.isEmpty(xpath)) {
                //点位类型不是click或者longClick，则表示不需要xpath，是page
                if (!point.eventType.equals("event.click")
                        && !point.eventType.equals("event.longClick")) {
                    return true;
                } else {
                    return false;
                }
            } else if (!TextUtils.isEmpty(point.xpath)) {
                //检测xpath是否匹配上
                if (!point.xpath.contains("[*]")) {
                    // Without a [*] wildcard the two paths must be equal.
                    if (xpath.equals(point.xpath)) {
                        return true;
                    }
                } else {
                    // With a wildcard, only the text before the last [ is compared, at the same
                    // length in the event path. Example: point "List/Item[*]" cuts at index 9 to
                    // "List/Item"; event "List/Item[3]" has the same first 9 characters and
                    // matches, while an event path of 9 characters or fewer never does. A point
                    // path that starts with [ never matches.
                    int xpathIndexStartPoint = point.xpath.lastIndexOf("[");
                    if (xpathIndexStartPoint > 0) {
                        String pointXPathPrefix = point.xpath.substring(0, xpathIndexStartPoint);
                        if (xpathIndexStartPoint < xpath.length()) {
                            String eventXPathPrefix = xpath.substring(0, xpathIndexStartPoint);
                            if (pointXPathPrefix.equals(eventXPathPrefix)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 外部放置config文件
     */
    public synchronized static void loadConfig(TrackerConfigBean config) {
        // A config with a null or empty group list adds nothing.
        ArrayList<PointGroupBean> groups = config.getPointGroup();

        if (groups != null && !groups.isEmpty()) {
            for (PointGroupBean group : groups) {
                if (isVersionMatch(group.getAppVersion())) {
                    pointGroups.add(group);
                }
            }
        }
    }

    private static boolean isVersionMatch(String targetVersion) {
        // The installed version is read from PackageManager only while the cache is empty or the
        // target is empty; an empty target, an empty versionName or an unknown package all yield
        // false.
        if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(targetVersion)) {
            Context context = AppServices.getApplication();
            PackageManager packageManager = context.getPackageManager();
            try {
                appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(targetVersion)) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        // The group is kept when compareVersion(appVersion, targetVersion) is zero or positive.
        if (TuyaUtil.compareVersion(appVersion, targetVersion) >= 0) {
            return true;
        }
        return false;
    }
}
