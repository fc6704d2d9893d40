/*
 * Decides whether to show the guide from a JSON record stored under the preference key
 * "guide_score_json". The record holds an app start count, the last start time and the last time
 * the guide was shown. recordAppStart creates or updates it on each start, counting starts on
 * consecutive calendar days. shouldShowGuide returns false while no record exists, so
 * recordAppStart must have run first. recordGuideShown stamps the show time into an existing
 * record. Every method re-reads and rewrites the whole JSON string, so no state is kept in memory
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.personal.base.bean.GuideScoreBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GuideScoreUtil {


    /**
     * Returns true only when the start count is 3 or more and either 90 whole days have passed
     * since the last guide time, or that time is zero under version "2.7.1". An empty stored
     * string or a null parse result gives false.
     */
    public static boolean shouldShowGuide(Context context) {
        String guideScore = PreferenceStore.getString3("guide_score_json");
        if (TextUtils.isEmpty(guideScore)) {
            return false;
        }
        GuideScoreBean guideScoreBean = JSONObject.parseObject(guideScore, GuideScoreBean.class);
        L.e("GuideScoreUtil", "GuideScoreBean：" + guideScoreBean);
        if (guideScoreBean == null) {
            return false;
        }
        long lastGuideScore = guideScoreBean.getLastGuideScore();
        long nowTime = System.currentTimeMillis();
        int nowDay = (int) (nowTime / 1000);
        int showTimeDay = (int) (lastGuideScore / 1000);
        // Both times are cut to seconds before subtracting, and the integer division truncates to
        // whole days. For example, a guide shown 100.5 days ago gives 8,683,200 seconds, and
        // 8,683,200 / 3600 / 24 = 100.
        int day = (nowDay - showTimeDay) / 3600 / 24;

        String appVersion = DateUtils2.getAppVersion(context);
        L.d("GuideScoreUtil", "day：" + day  + "  appVersion：" + appVersion);
        // When the guide time is zero and the version is not "2.7.1", the current time is stored
        // and false returned, so the 90-day wait starts from this call. Under "2.7.1" a zero time
        // skips the wait and only the start count is checked.
        if (lastGuideScore == 0 && !appVersion.equals("2.7.1")) {
            guideScoreBean.setLastGuideScore(nowTime);
            PreferenceStore.putString2("guide_score_json", JSONObject.toJSONString(guideScoreBean));
            L.d("GuideScoreUtil","no 2.7.1  reset time");
            return false;
        }

        //大于3个月 才显示
        if (day >= 90 || lastGuideScore == 0) {
             L.d("GuideScoreUtil", "3m no show");
             return guideScoreBean.getStartCount() >= 3;
        }

        return false;

    }

    /**
     * Example: count 2 with the last start yesterday becomes count 3 at now. A last start earlier
     * today leaves both values unchanged. Any other last start time, or a count of 0, resets to
     * count 1 at now. The record is written back in every case.
     */
    public static void recordAppStart() {
        L.d("GuideScoreUtil", "addEnterAppMessage");
        String guideScore = PreferenceStore.getString3("guide_score_json");
        GuideScoreBean guideScoreBean;
        if (TextUtils.isEmpty(guideScore)) {
            guideScoreBean = new GuideScoreBean();
        } else {
            guideScoreBean = JSONObject.parseObject(guideScore, GuideScoreBean.class);
        }
        if (guideScoreBean == null) {
            guideScoreBean = new GuideScoreBean();
        }

        long startTime = System.currentTimeMillis();
        if (guideScoreBean.getStartCount() == 0) {
            L.d("GuideScoreUtil", "guideScoreBean count 0");
            guideScoreBean.setStartCount(1);
            guideScoreBean.setLastStartTime(startTime);
        } else {
            if (isYesterday(guideScoreBean.getLastStartTime())) {
                int oldCount = guideScoreBean.getStartCount();
                L.d("GuideScoreUtil", "guideScoreBean isYesterday " + oldCount);
                guideScoreBean.setStartCount(oldCount + 1);
                guideScoreBean.setLastStartTime(startTime);
            } else if (isToday(guideScoreBean.getLastStartTime())) {
                L.d("GuideScoreUtil", "guideScoreBean isToday ");
            } else {
                L.d("GuideScoreUtil", "guideScoreBean startTime Reset ");
                guideScoreBean.setStartCount(1);
                guideScoreBean.setLastStartTime(startTime);
            }
        }
        PreferenceStore.putString2("guide_score_json", JSONObject.toJSONString(guideScoreBean));
    }

    public static void recordGuideShown() {
        String guideScore = PreferenceStore.getString3("guide_score_json");
        if (TextUtils.isEmpty(guideScore)) {
            return;
        }
        GuideScoreBean guideScoreBean = JSONObject.parseObject(guideScore, GuideScoreBean.class);
        guideScoreBean.setLastGuideScore(System.currentTimeMillis());
        PreferenceStore.putString2("guide_score_json", JSONObject.toJSONString(guideScoreBean));
    }

    /**
     * 判断是否为昨天
     */
    private static boolean isYesterday(long day) {
        boolean isYesterday = false;
        // Today's local midnight is found by formatting now as yyyy-MM-dd and parsing it back in
        // the default time zone. Yesterday is the open interval from 86,400,000 ms before that
        // midnight up to it. A parse failure yields false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = new Date();
            Date date1 = sdf.parse(sdf.format(date));

            if (day < date1.getTime() && day > date1.getTime() - 24 * 3600 * 1000) {
                isYesterday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isYesterday;
    }

    /**
     * 判断是否为今天
     */
    private static boolean isToday(long day) {
        boolean isToady = false;
        // Uses the same midnight as isYesterday; today is the open interval from midnight to
        // 86,400,000 ms after it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = new Date();
            Date date1 = sdf.parse(sdf.format(date));

            if (day > date1.getTime() && day < date1.getTime() + 24 * 3600 * 1000) {
                isToady = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isToady;
    }
}
