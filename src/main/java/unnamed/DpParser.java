/*
 * The batch method walks the events in order and, for each one, looks up the item's client bean
 * through the model and finds the point by id. It then builds a page whose content type follows
 * the point's kind and appends a matching DpItem subclass. Seek-bar limits come from the device
 * schema through property. Every path either appends one page and one item or appends nothing, so
 * the two lists grow in step.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pages of the home list's quick-control dialog from the points the list's events
 * name: a switch page for a bool point, a single choice for an enum, a seek bar for a value. Each
 * page gets its DpItem at the same index; a point the item does not have gets no page.
 */
public final class DpParser {

    private DpParser() {
    }

    /**
     * Because each event adds either a page and an item together or neither, the pages returned
     * and the items appended by this call stay in the same order.
     */
    public static List<ContentViewPagerBean> buildPagerBeans(DpStatusModel model, DpEventBatch batch, List<DpItem> items) {
        List<ContentViewPagerBean> pages = new ArrayList<>();
        for (DpControlEvent2 event : batch.getEvents()) {
            buildPagerBeans(model, items, pages, event);
        }
        return pages;
    }

    /** Adds the page of the event's point to pages (and its item to items), and returns pages. */
    public static List<ContentViewPagerBean> buildPagerBeans(DpStatusModel model, List<DpItem> items,
                                                             List<ContentViewPagerBean> pages, DpControlEvent2 event) {
        String uiId = event.getUiId();
        // A missing client bean for the ui id, or no point with that id, means no page.
        IDpParseBean dp = parseDpBean(model.getClientBean(uiId), event.getDpId());
        if (dp == null) {
            return pages;
        }
        ContentViewPagerBean page = new ContentViewPagerBean();
        page.setTitle(dp.getName());
        // An icon is set only when the event carries a non-empty icon font.
        if (!TextUtils.isEmpty(event.getIconFont())) {
            page.setIconFont(event.getIconFontSpanned());
        }
        DpItem item;
        // The checks run in a fixed order: bool by type name, then enum by interface, then value
        // by type name. Any other type returns without adding a page or an item.
        if ("bool".equals(dp.getType())) {
            ContentTypeSwitchBean content = new ContentTypeSwitchBean();
            content.setChooseStatus(dp.getStatus());
            page.setContentType(ContentTypeEnum.TYPE_SWITCH);
            page.setContentTypeViewBean(content);
            item = new BoolDpItem(uiId, dp);
        } else if (dp instanceof IEnumDpParseBean) {
            List<String> range = ((IEnumDpParseBean) dp).getRangList();
            ContentTypeSingleChooseBean content = new ContentTypeSingleChooseBean();
            content.setItems(range.toArray(new String[0]));
            // indexOf gives -1 when the current value is not in the range, and max turns that into
            // the first choice. With range [low, mid, high], a current value of mid gives 1, and
            // null (read as "null") gives 0.
            content.setChooseItem(Math.max(0, range.indexOf(String.valueOf(dp.getCurDpValue()))));
            page.setContentType(ContentTypeEnum.TYPE_SINGLECHOOSE);
            page.setContentTypeViewBean(content);
            item = new EnumDpItem(uiId, (IEnumDpParseBean) dp);
        } else if ("value".equals(dp.getType())) {
            JSONObject property = property(uiId, dp.getDpId());
            ContentTypeSeekBarBean content = new ContentTypeSeekBarBean();
            // getIntValue reads a missing key as 0, so min defaults to 0. Max alone falls back to
            // 100, and step is raised to at least 1. For example, {"min":10,"step":0} gives a bar
            // from 10 to 100 in steps of 1, with scale 0.
            content.setMin(property.getIntValue("min"));
            content.setMax(property.containsKey("max") ? property.getIntValue("max") : 100);
            content.setStep(Math.max(1, property.getIntValue("step")));
            content.setScale(property.getIntValue("scale"));
            content.setUnit(property.getString("unit"));
            Object value = dp.getCurDpValue();
            // A current value that is not a number places the thumb at min.
            content.setCurrent(value instanceof Number ? ((Number) value).intValue() : content.getMin());
            page.setContentType(ContentTypeEnum.TYPE_SEEKBAR);
            page.setContentTypeViewBean(content);
            item = new NumberDpItem(uiId, dp);
        } else {
            return pages;
        }
        pages.add(page);
        items.add(item);
        return pages;
    }

    /** The point of the item with that id, among its operable and its shown points. */
    public static IDpParseBean parseDpBean(IClientParseBean clientBean, String dpId) {
        if (clientBean == null || dpId == null) {
            return null;
        }
        // Operable points are searched before shown ones, so when an id appears in both lists the
        // operable bean is returned.
        List<IDpParseBean> all = new ArrayList<>(clientBean.getDpParseBeanList());
        all.addAll(clientBean.getDpDisplayBeanList());
        for (IDpParseBean bean : all) {
            if (dpId.equals(bean.getDpId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Null or non-integer text gives the default. For example, "12" gives 12, while "1.5" gives
     * defaultValue.
     */
    public static int toInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The schema property (min, max, step, scale, unit) of a device's point; empty otherwise. */
    private static JSONObject property(String uiId, String dpId) {
        // Only a DeviceBean with a schema map can supply a property. Anything else, or a point
        // with no property text, yields an empty object, so the seek bar falls back to its
        // defaults.
        Object bean = FamilyHomeDataManager.getInstance().getBean(uiId);
        SchemaBean schema = bean instanceof DeviceBean && ((DeviceBean) bean).getSchemaMap() != null
                ? ((DeviceBean) bean).getSchemaMap().get(dpId) : null;
        if (schema == null || TextUtils.isEmpty(schema.getProperty())) {
            return new JSONObject();
        }
        return JSON.parseObject(schema.getProperty());
    }
}
