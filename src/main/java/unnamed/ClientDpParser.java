/*
 * parse walks every schema once, pairs it with the device's current value and display name, and
 * builds a bean through newBean. It sorts each bean into switch, operable and display lists that
 * ClientParseBean exposes. newBean takes the value type from the schema's JSON property and builds
 * an enum bean with its range when needed. The beans both hold the value and render it:
 * getDisplayStatus formats it for the row, and getDps builds the JSON a tap would send.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpDisplayBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a device's data points by its schema for its row in the home list: the writable bool
 * points named switch* are its switches (the first is the main switch; with several, or with
 * writable values such as a light's brightness, each can be operated from the row), and its
 * read-only points and writable values are shown with their unit.
 */
public final class ClientDpParser {

    private ClientDpParser() {
    }

    public static IClientParseBean parse(Map<String, SchemaBean> schemaMap, Map<String, Object> dps,
                                         Map<String, String> dpNames) {
        List<IDpParseBean> switches = new ArrayList<>();
        List<IDpParseBean> values = new ArrayList<>();
        List<IDpDisplayBean> displays = new ArrayList<>();
        // A null schema map gives three empty lists, so the result has no switch, status 0 and
        // nothing to operate; a null dps map leaves every value null.
        if (schemaMap != null) {
            // Order follows the map's own iteration order, so which switch counts as first depends
            // on the Map implementation the caller passed.
            for (SchemaBean schema : schemaMap.values()) {
                Object value = dps == null ? null : dps.get(schema.getId());
                String name = dpNames != null && !TextUtils.isEmpty(dpNames.get(schema.getId()))
                        ? dpNames.get(schema.getId()) : schema.getName();
                DpParseBean bean = newBean(schema, name, value);
                // A null mode counts as read-only and goes to the display list.
                boolean writable = schema.getMode() != null && schema.getMode().contains("w");
                // Writable points that are neither switches nor values, such as writable enums or
                // strings, fall through every branch and are left out of all three lists. Example:
                // writable bool switch_1 and switch_2, writable value bright and read-only temp
                // give switches [switch_1, switch_2], operable [switch_1, switch_2, bright] and
                // displays [bright, temp].
                if (writable && "bool".equals(bean.type) && schema.getCode() != null
                        && schema.getCode().startsWith("switch")) {
                    switches.add(bean);
                } else if (!writable) {
                    displays.add(bean);
                } else if ("value".equals(bean.type)) {
                    values.add(bean);
                    displays.add(bean);
                }
            }
        }
        // Switches go in front of the operable values. The same bean objects sit in both lists, so
        // updating one updates it everywhere.
        values.addAll(0, switches);
        return new ClientParseBean(switches, values, displays);
    }

    private static DpParseBean newBean(SchemaBean schema, String name, Object value) {
        JSONObject property = null;
        // Malformed property JSON is caught and treated as no property, so the type falls back to
        // the schema.
        try {
            property = TextUtils.isEmpty(schema.getProperty()) ? null : JSON.parseObject(schema.getProperty());
        } catch (Exception e) {
            property = null;
        }
        // the value's type: its property's, else its schema type (a product's schema map may give no property)
        String type = property != null && property.getString("type") != null ? property.getString("type")
                : schema.getSchemaType() != null ? schema.getSchemaType() : schema.getType();
        DpParseBean bean;
        if ("enum".equals(type)) {
            EnumDpParseBean enumBean = new EnumDpParseBean();
            // Without a range the enum bean keeps its empty list rather than null.
            if (property != null && property.getJSONArray("range") != null) {
                enumBean.range = property.getJSONArray("range").toJavaList(String.class);
            }
            bean = enumBean;
        } else {
            bean = new DpParseBean();
        }
        bean.dpId = schema.getId();
        bean.name = name;
        bean.type = type;
        bean.iconFont = schema.getIconname();
        bean.unit = property == null ? null : property.getString("unit");
        // getIntValue gives 0 for a missing scale, which getDisplayStatus treats as no scaling.
        bean.scale = property == null ? 0 : property.getIntValue("scale");
        bean.value = value;
        return bean;
    }

    static class DpParseBean implements IDpDisplayBean {
        String dpId;
        String name;
        String type;
        String iconFont;
        String unit;
        int scale;
        Object value;

        @Override
        public String getDpId() {
            return dpId;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public Object getCurDpValue() {
            return value;
        }

        @Override
        public void updateCurDpValue(Object value) {
            this.value = value;
        }

        @Override
        public boolean getStatus() {
            // True only for a Boolean TRUE; a text "true" or a number reads as off.
            return Boolean.TRUE.equals(value);
        }

        /** The value as shown: a number with its scale applied, followed by its unit; a bool reads On or Off. */
        @Override
        public String getDisplayStatus() {
            if (value == null) {
                return "";
            }
            if ("bool".equals(type)) {
                return AppServices.getApplication().getString(Boolean.TRUE.equals(value)
                        ? com.tuya.smart.R.string.ty_device_detail_open : com.tuya.smart.R.string.ty_device_detail_close);
            }
            String text = String.valueOf(value);
            // Scaling applies only to value points holding a Number, and longValue drops any
            // fraction first, so 23.7 with scale 1 shows 2.3. For example 235 with scale 1 and
            // unit °C gives 23.5°C, with the unit following and no space.
            if ("value".equals(type) && value instanceof Number && scale > 0) {
                text = new BigDecimal(((Number) value).longValue()).movePointLeft(scale).toPlainString();
            }
            return TextUtils.isEmpty(unit) ? text : text + unit;
        }

        @Override
        public String getIconFont() {
            return iconFont;
        }

        @Override
        public String getDps() {
            // A bool point sends the opposite of its current value, with null counting as false,
            // so a switch with id 1 reading true yields {"1":false}. Other types send their
            // current value unchanged.
            Object next = "bool".equals(type) ? !Boolean.TRUE.equals(value) : value;
            return JSON.toJSONString(java.util.Collections.singletonMap(dpId, next));
        }
    }

    static class EnumDpParseBean extends DpParseBean implements IEnumDpParseBean {
        List<String> range = new ArrayList<>();

        @Override
        public List<String> getRangList() {
            return range;
        }
    }

    static class ClientParseBean implements IClientParseBean {
        private final List<IDpParseBean> switches;
        private final List<IDpParseBean> operable;
        private final List<IDpDisplayBean> displays;

        /**
         * The lists are kept as passed, not copied, so the getters return the very lists parse
         * built.
         */
        ClientParseBean(List<IDpParseBean> switches, List<IDpParseBean> operable, List<IDpDisplayBean> displays) {
            this.switches = switches;
            this.operable = operable;
            this.displays = displays;
        }

        /** Several switches, or a switch and writable values, are operated one by one from the row. */
        @Override
        public boolean hasDpOperate() {
            // One switch alone gives false; a switch and one value, or two values without a
            // switch, give true.
            return operable.size() > 1;
        }

        @Override
        public List<IDpParseBean> getDpParseBeanList() {
            return operable;
        }

        @Override
        public boolean hasSwitch() {
            return !switches.isEmpty();
        }

        @Override
        public IDpParseBean getSwitchDpParseBean() {
            return switches.isEmpty() ? null : switches.get(0);
        }

        /** 0 without a switch, 1 when every switch is on, else 2 (off). */
        @Override
        public int getSwitchStatus() {
            int on = 0;
            for (IDpParseBean bean : switches) {
                if (bean.getStatus()) {
                    on++;
                }
            }
            // Two switches with one on give 2.
            return switches.isEmpty() ? 0 : on == switches.size() ? 1 : 2;
        }

        @Override
        public List<IDpDisplayBean> getDpDisplayBeanList() {
            return displays;
        }
    }
}
