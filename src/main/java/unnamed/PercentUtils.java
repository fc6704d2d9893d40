/*
 * Converts between a raw integer in min..max and a percentage, on a 0-100 scale or a 1-100 scale,
 * and tells from a schema's input type which scale applies.
 */
package unnamed;

import com.tuyasmart.stencil.bean.SchemaExt;

import java.util.Map;

public class PercentUtils {

    public static int valueToPercent(int value, int min, int max) {
        // Example: value 25 in 0..50 gives round(2500 / 50) = 50.
        return Math.round((value - min) * 100f / Float.valueOf((max - min)).floatValue());
    }

    public static String formatPercent(int value, int min, int max) {
        return valueToPercent(value, min, max) + "%";
    }

    public static int percentToValue(int percent, int min, int max) {
        // Integer arithmetic truncates: 33 percent of 0..10 gives 330 / 100 = 3; ranges above
        // about 21 million overflow the int product.
        return min + (max - min) * percent / 100;
    }

    public static boolean isPercentSchema(Map<String, SchemaExt> schemaMap, String code) {
        if (schemaMap == null) {
            return false;
        }
        SchemaExt s = schemaMap.get(code);
        if (s != null && "percent".equals(s.getInputType())) {
            return true;
        }
        return false;
    }

    public static boolean isPercent1Schema(Map<String, SchemaExt> schemaMap, String code) {
        if (schemaMap == null) {
            return false;
        }
        SchemaExt s = schemaMap.get(code);
        if (s != null && "percent1".equals(s.getInputType())) {
            return true;
        }
        return false;
    }

    public static int percentToValueOneBased(int percent, int min, int max) {
        // Percent 1 maps to min and 100 to max. For example, 50 in 0..99 gives 99 * 49 / 99 = 49,
        // and valueToPercentOneBased turns 49 back into round(49 + 1) = 50.
        return min + (max - min) * (percent - 1) / 99;
    }

    public static int valueToPercentOneBased(int value, int min, int max) {
        return Math.round((value - min) * 99f / Float.valueOf((max - min)).floatValue() + 1);
    }

    public static String formatPercentOneBased(int value, int min, int max) {
        return valueToPercentOneBased(value, min, max) + "%";
    }
}
