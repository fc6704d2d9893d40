package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Units are compared as strings; only "celsius" and "℃" count as Celsius.
 */
public class TemperatureUtils2 {

    /**
     * Formats a temperature given as a raw value scaled by 10^decimalPlaces.
     * When the units differ, a Celsius value is converted to Fahrenheit and
     * any other value to Celsius.
     *
     * @param originalUnit  unit of the raw value
     * @param targetUnit    unit to format for
     * @param temp          raw value
     * @param decimalPlaces number of decimal places
     */
    public static String formatTemperature(String originalUnit,
                                           String targetUnit, String temp, int decimalPlaces) {
        if (TextUtils.equals(originalUnit, targetUnit)) {
            if (decimalPlaces != 0) {
                double scale = Math.pow(10, decimalPlaces);
                // 235 with one decimal place gives 23.5. The call throws on text that does not
                // parse as a number or on null.
                double v = (1 * Float.valueOf(temp)) / scale;
                float f = new Double((float) v).floatValue();
                return String.format("%." + decimalPlaces + "f", f);
            } else {
                // With zero decimal places and equal units the input text is returned unchanged,
                // without formatting.
                return temp;
            }
        }
        float f = Float.valueOf(temp);
        double scale = 1;
        if (decimalPlaces != 0) {
            scale = Math.pow(10, decimalPlaces);
            double v = (1 * Float.valueOf(temp)) / scale;
            f = new Double((float) v).floatValue();
        }
        double tempA;
        if (TextUtils.equals(originalUnit, "celsius") || TextUtils.equals(originalUnit, "℃")) {
            // A Celsius-to-Fahrenheit result is rounded down at the last decimal place, and the
            // other direction is rounded up.
            tempA = Math.floor(celsiusToFahrenheit(f) * scale);
        } else {
            tempA = Math.ceil(fahrenheitToCelsius(f) * scale);
        }
        tempA = tempA / scale;
        if (decimalPlaces == 0) {
            // The cast drops any fraction, so the value stays a whole number.
            return "" + (int) tempA;
        } else {
            return String.format("%." + decimalPlaces + "f", tempA);
        }
    }

    /**
     * 摄氏度转换为华氏度
     */
    public static float celsiusToFahrenheit(float celsius) {
        BigDecimal value = new BigDecimal(celsius);
        // new BigDecimal(1.8d) keeps the exact binary value of 1.8, so the result carries that
        // tiny error too.
        BigDecimal factor = new BigDecimal(1.8d);
        BigDecimal offset = new BigDecimal(32);
        BigDecimal fahrenheit = value.multiply(factor).add(offset);
        return fahrenheit.floatValue();

    }

    /**
     * 华氏度转换为摄氏度
     */
    public static float fahrenheitToCelsius(float fahrenheit) {
        BigDecimal value = new BigDecimal(fahrenheit);
        BigDecimal offset = new BigDecimal(32);
        BigDecimal factor = new BigDecimal(1.8d);
        BigDecimal celsius = value.subtract(offset).divide(factor, 5,
                BigDecimal.ROUND_FLOOR);
        return celsius.floatValue();
    }
}
