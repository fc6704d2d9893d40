package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TemperatureUtils {

    /**
     * value is an integer string scaled by 10^scale; e.g. "255" with scale 1 means 25.5. The
     * result has scale decimal places, or none when scale is 0.
     */
    public static String convertTemperature(String from, String to, String value, int scale) {
        //If they are the same units of temperature, they return directly
        if (TextUtils.equals(from, to)) {
            //With a decimal scale, the raw value is divided by 10^scale
            if (0 != scale) {
                double s = Math.pow(10, scale);
                return String.format("%." + scale + "f", (float) (Float.valueOf(value) / s));
            } else {
                return value;
            }
        }
        float v = Float.valueOf(value);
        //Unit conversion
        //Fahrenheit = 1.8 * Celsius + 32
        //Celsius = （Fahrenheit - 32）/ 1.8
        if (scale != 0) {
            double s = Math.pow(10, scale);
            v = (float) (v / s);
        }
        double ret;
        double s = Math.pow(10, scale);
        //Celsius input is converted to Fahrenheit and rounded down, Fahrenheit input to Celsius and rounded up.
        if (TextUtils.equals(from, "celsius") || TextUtils.equals(from, "\u2103")) {
            // Flooring at scale digits after converting; e.g. 25.5 celsius gives 77.9 fahrenheit
            // with scale 1.
            ret = Math.floor(celsiusToFahrenheit(v) * s) / s;
        } else {
            // Any unit other than celsius or the celsius sign is treated as fahrenheit.
            ret = Math.ceil(fahrenheitToCelsius(v) * s) / s;
        }
        if (scale == 0) {
            // With scale 0 the cast truncates toward zero, which matters for negative results.
            return (int) ret + "";
        } else {
            return String.format("%." + scale + "f", ret);
        }
    }

    public static float celsiusToFahrenheit(float celsius) {
        return new BigDecimal(celsius)
                .multiply(new BigDecimal("1.8"))
                .add(new BigDecimal(32))
                .floatValue();
    }

    public static float fahrenheitToCelsius(float fahrenheit) {
        return new BigDecimal(fahrenheit)
                .subtract(new BigDecimal(32))
                .divide(new BigDecimal("1.8"), 5, BigDecimal.ROUND_FLOOR)
                .floatValue();
    }
}
