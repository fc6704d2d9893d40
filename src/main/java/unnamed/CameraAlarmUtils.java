package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.ipc.panelmore.bean.CameraMotionDesignatedScreenBean;
import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像机告警工具类
 */
public final class CameraAlarmUtils {

    /**
     * 创建新的 AlarmDpBean
     *
     * @param dpId 数据ID
     * @param dpName 数据名称
     * @param trueText true对应的文本
     * @param falseText false对应的文本
     * @param selected 当前选中的索引
     * @return AlarmDpBean对象
     */
    public static AlarmDpBean createAlarmDpBean(String dpId, String dpName, String trueText, String falseText, int selected) {
        // Keys are always [true, false] in that order, so index 0 of the values is trueText and
        // index 1 is falseText; selected indexes into both lists.
        AlarmDpBean bean = new AlarmDpBean();
        bean.setDpId(dpId);
        bean.setDpName(dpName);

        List<Object> rangeKeys = new ArrayList<>();
        rangeKeys.add(true);
        rangeKeys.add(false);
        bean.setRangeKeys(rangeKeys);

        List<String> rangeValues = new ArrayList<>();
        rangeValues.add(trueText);
        rangeValues.add(falseText);
        bean.setSelected(selected);
        bean.setRangeValues(rangeValues);

        return bean;
    }

    /**
     * 跳转到新告警页面
     *
     * @param context 上下文
     * @param devId 设备ID, 同时作为网关ID传入
     * @param dp 数据id
     * @param taskName 任务名称
     */
    public static void openNewAlarmPage(Context context, String devId, String dp, String taskName) {
        Bundle bundle = new Bundle();
        // The same devId is sent as both gateway id and device id, so the target page sees the
        // camera as its own gateway.
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", taskName);
        // Repeat mode and title background colour are both fixed at 0 for every caller.
        bundle.putInt("extra_repeat_mode", 0);
        bundle.putInt("extra_title_background_color", 0);
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(context, "newAlarm", bundle));
    }

    /**
     * 创建遮挡区域
     *
     * @param startX 框选起始点X坐标, 像素
     * @param startY 框选起始点Y坐标, 像素
     * @param endX 框选中止点X坐标, 像素
     * @param endY 框选中止点Y坐标, 像素
     * @param previewWidth 预览区宽度
     * @param previewHeight 预览区高度
     * @param viewWidth 框选View宽度
     * @param viewHeight 框选View高度
     * @return 动检限定区域
     */
    public static CameraMotionDesignatedScreenBean.Region createScreenRegion(int startX, int startY, int endX, int endY, float previewWidth,
            float previewHeight, float viewWidth, float viewHeight) {

        CameraMotionDesignatedScreenBean.Region region = new CameraMotionDesignatedScreenBean.Region();
        // Pixel coordinates are scaled from view size to preview size and rounded, e.g. startX 270
        // with preview 100 and view 1080 gives 25.
        float rX = Math.round(startX * previewWidth / viewWidth);
        float rY = Math.round(startY * previewHeight / viewHeight);
        float rXlen = Math.round((endX - startX) * previewWidth / viewWidth);
        float rYlen = Math.round((endY - startY) * previewHeight / viewHeight);

        // Width and height are clamped so the region never runs past 100 on either axis; rX 60
        // with rXlen 50 becomes rXlen 40.
        if (rX + rXlen >= 100) {
            rXlen = 100 - rX;
        }
        if (rY + rYlen >= 100) {
            rYlen = 100 - rY;
        }

        region.setX(rX);
        region.setY(rY);
        region.setXlen(rXlen);
        region.setYlen(rYlen);
        return region;
    }

    /**
     * 框选区逆向框，返回Rect像素参数
     *
     * @param region 区域
     * @param previewWidth 预览区宽度
     * @param previewHeight 预览区高度
     * @param viewWidth 框选View宽度
     * @param viewHeight 框选View高度
     * @return 像素长度，分别为left, top, right, bottom
     */
    public static int[] regionToPixels(CameraMotionDesignatedScreenBean.Region region, float previewWidth, float previewHeight, float viewWidth,
            float viewHeight) {
        int[] pixels = new int[4];
        // This is the inverse of createScreenRegion, but it truncates instead of rounding, so a
        // round trip can move an edge by up to one pixel.
        pixels[0] = (int)(region.getX() * viewWidth / previewWidth);
        pixels[1] = (int)(region.getY() * viewHeight / previewHeight);
        // Right and bottom are absolute edges (origin plus length), not lengths, e.g. x 25 with
        // xlen 40 over a 100 preview on a 1080 view gives 270 to 702.
        pixels[2] = (int)((region.getXlen() + region.getX()) * viewWidth / previewWidth);
        pixels[3] = (int)((region.getYlen() + region.getY()) * viewHeight / previewHeight);
        return pixels;
    }
}
