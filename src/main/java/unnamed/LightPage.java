/*
 * Shows the seek bars of a light-control dialog page and turns their positions into colour and
 * brightness values. The content type picks the bars: brightness only, brightness plus colour
 * temperature, or hue, saturation and brightness. Hue, saturation, brightness and tempValue are
 * shared state; every bar listener updates them, recolours its thumb from them, and, when the
 * touch ends, sends getData to a ConfirmReturnListener. getData packs the raw HSV point together
 * with the values mapped back into the device's min/max ranges.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.progress.ColorSeekBar;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class LightPage extends DialogContent {
    private ColorSeekBar colorSeekBar;
    private ColorSeekBar saturationSeekBar;
    private ColorSeekBar brightnessSeekBar;
    private ColorSeekBar tempSeekBar;

    /**
     * Hue is in degrees and is used as colour-bar progress. Saturation and brightness are the
     * ratios that NumberFormatUtils.ratioOf returns. The max/min pairs hold the bean's device
     * ranges.
     */
    private float hue = 0, saturation = 1, brightness = 1;
    private int brightnessMax = 0, brightnessMin = 0, saturationMax = 0, saturationMin = 0, tempValue = 0;
    private RelativeLayout brightnessLayout, saturationLayout, colorLayout, tempLayout;
    private ContentTypeLightBean contentBean;

    /**
     * Copied from the colour bar's progress drawable and reused by updateSaturationGradient. It
     * stays null until setupColorBar runs.
     */
    private Rect progressBounds;
    private IDialogListener listener;
    private ContentTypeEnum contentType;

    public LightPage(Context context, ContentTypeEnum contentType, ContentTypeLightBean bean, IDialogListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_seekbar, null);
        contentBean = bean;
        this.listener = listener;
        this.contentType = contentType;
        initViews();
    }

    private void initViews() {
        colorLayout = view.findViewById(Res.Id.rl_color);
        colorSeekBar = (ColorSeekBar) view.findViewById(Res.Id.seek_color);
        saturationLayout = view.findViewById(Res.Id.rl_saturation);
        saturationSeekBar = (ColorSeekBar) view.findViewById(Res.Id.seek_saturation);
        tempLayout = view.findViewById(Res.Id.rl_temp);
        tempSeekBar = (ColorSeekBar) view.findViewById(Res.Id.seek_temp);
        brightnessLayout = view.findViewById(Res.Id.rl_brightness);
        brightnessSeekBar = (ColorSeekBar) view.findViewById(Res.Id.seek_brightness);

        // Array index meaning depends on the type. For the two white types, index 0 is brightness
        // and index 1 is temperature. For the default HSV case, the current array is hue,
        // saturation, brightness, and the max/min arrays are saturation then brightness. In the
        // WHITE_BAT case, setTempValue runs second and overwrites the hue and saturation that
        // applyTemperature set.
        switch (contentType) {
            case TYPE_LIGHT_WHITE_BAT:
                applyTemperature((int)contentBean.getColorCurrent()[0], contentBean.getColorMax()[0], contentBean.getColorMin()[0]);
                setTempValue((int)contentBean.getColorCurrent()[1], contentBean.getColorMax()[1], contentBean.getColorMin()[1]);
                break;
            case TYPE_LIGHT_WHITE_B:
                applyTemperature((int)contentBean.getColorCurrent()[0], contentBean.getColorMax()[0], contentBean.getColorMin()[0]);
                break;
            default:
                applyHsvValues(contentBean.getColorCurrent(), contentBean.getColorMax(), contentBean.getColorMin());
                break;
        }
    }

    /**
     * Calls updateSaturationGradient, which needs progressBounds, so it must run after
     * setupColorBar. applyHsvValues keeps that order.
     */
    private void setupSaturationBar() {
        updateSaturationGradient();
        saturationLayout.setVisibility(View.VISIBLE);
        // The bar's range starts at zero, so progress 0 stands for saturationMin. Adding the
        // minimum back before ratioOf reverses this: with min 10 and max 1000, progress 0 passes
        // 10.
        saturationSeekBar.setMax(saturationMax - saturationMin);
        saturationSeekBar.setProgress(NumberFormatUtils.interpolate(saturation, 0, saturationMax - saturationMin));
        saturationSeekBar.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onProgressChanged(int value) {
                saturation = NumberFormatUtils.ratioOf(value + saturationMin, saturationMin, saturationMax);
                updateBarColor(saturationSeekBar);
            }

            @Override
            public void onStopTrackingTouch() {
                // Only ConfirmReturnListener receives live values, keyed by the position that
                // ViewPagerContent gave the bean.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(contentBean.getPosition(), getData());
                }
            }
        });
    }

    private void setupColorBar() {
        colorLayout.setVisibility(View.VISIBLE);

        // The hue gradient spans 0 to 360 degrees, so progress equal to hue lines up with the
        // spectrum only if the colour bar's maximum is 360.
        int[] colorHSVs = buildHueColors();
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorHSVs);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(50f);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable, gradientDrawable});
        colorSeekBar.setProgressDrawable(layerDrawable);
        // These bounds are captured here so that the saturation drawable, which is rebuilt on
        // every hue change, keeps the same size.
        progressBounds = colorSeekBar.getProgressDrawable().getBounds();
        colorSeekBar.setProgress((int) hue);
        colorSeekBar.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onProgressChanged(int value) {
                hue = (float) value;
                // The saturation track runs from grey to the current hue at full saturation, so it
                // has to be rebuilt whenever the hue changes.
                updateSaturationGradient();
                updateBarColor(colorSeekBar);
            }

            @Override
            public void onStopTrackingTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(contentBean.getPosition(), getData());
                }
            }
        });
    }

    private void setupBrightnessBar() {
        brightnessLayout.setVisibility(View.VISIBLE);
        brightnessSeekBar.setMax(brightnessMax - brightnessMin);
        brightnessSeekBar.setProgress(NumberFormatUtils.interpolate(brightness, 0, brightnessMax - brightnessMin));
        brightnessSeekBar.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onProgressChanged(int value) {
                // Both branches give the same result for progress 0, because 0 plus brightnessMin
                // is brightnessMin. So the bottom of the bar always means the device minimum.
                if (value == 0) {
                    // 进度为0时重置为最小亮度
                    brightnessSeekBar.setProgress(0);
                    brightness = NumberFormatUtils.ratioOf(brightnessMin, brightnessMin, brightnessMax);
                    updateBarColor(brightnessSeekBar);
                } else {
                    brightness = NumberFormatUtils.ratioOf(value + brightnessMin, brightnessMin, brightnessMax);
                    updateBarColor(brightnessSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(contentBean.getPosition(), getData());
                }
            }
        });
    }

    private void setupTempBar(final int max, final int min) {
        tempLayout.setVisibility(View.VISIBLE);
        tempSeekBar.setMax(max - min);
        // Example: with min 2700, max 6500 and tempValue 4000, the bar's max is 3800 and its
        // progress is 1300. The listener adds min back, so moving to 1300 gives 4000 again. Only
        // hue and saturation follow the temperature; brightness is left as it is.
        tempSeekBar.setProgress(tempValue - min);
        tempSeekBar.setColorSeekBarListener(new ColorSeekBar.ColorSeekBarListener() {
            @Override
            public void onProgressChanged(int value) {
                tempValue = value + min;
                float[] tmp = LightColorUtils.kelvinToHsv(tempValue);
                hue = tmp[0];
                saturation = tmp[1];
                updateBarColor(tempSeekBar);
            }

            @Override
            public void onStopTrackingTouch() {
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(contentBean.getPosition(), getData());
                }
            }
        });
    }

    // 应用色温数据
    private void applyTemperature(int current, int max, int min) {
        // Hue and saturation come from a conversion with the fixed first argument 4500 and the
        // current value. Brightness, by contrast, is current's position within min..max.
        float[] hsv = LightColorUtils.kelvinToHsvWithBrightness(4500, current);
        this.hue = hsv[0];
        this.brightness = NumberFormatUtils.ratioOf(current, min, max);
        this.saturation = hsv[1];
        this.brightnessMax = max;
        this.brightnessMin = min;
        setupBrightnessBar();
    }

    // 应用HSV数据
    private void applyHsvValues(float[] hsv, int[] max, int[] min) {
        this.hue = hsv[0];
        // Hue is taken as it is. Saturation and brightness are scaled against their own ranges,
        // which sit at index 0 and index 1 of the max/min arrays.
        this.saturation = NumberFormatUtils.ratioOf((int) hsv[1], min[0], max[0]);
        this.brightness = NumberFormatUtils.ratioOf((int) hsv[2], min[1], max[1]);
        this.saturationMax = max[0];
        this.saturationMin = min[0];
        this.brightnessMax = max[1];
        this.brightnessMin = min[1];
        // The order matters: the colour bar sets progressBounds, and the saturation bar reads it.
        setupColorBar();
        setupSaturationBar();
        setupBrightnessBar();
    }

    // 应用色温值
    public void setTempValue(int tempValue, final int max, final int min) {
        this.tempValue = tempValue;
        float[] hsv = LightColorUtils.kelvinToHsv(this.tempValue);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        setupTempBar(max, min);
    }

    private void updateSaturationGradient() {
        // Runs from light grey to the fully saturated, full-value colour of the current hue, so
        // the thumb's position reads as the amount of that hue.
        int[] colorHSVs = new int[]{Color.rgb(240, 240, 240), Color.HSVToColor(new float[]{hue, 1.0f, 1.0f})};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorHSVs);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(50f);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable, gradientDrawable});
        saturationSeekBar.setProgressDrawable(layerDrawable);
        saturationSeekBar.invalidate();
        // Bounds are set again after the drawable is swapped, so the new gradient uses the colour
        // bar's size.
        saturationSeekBar.getProgressDrawable().setBounds(progressBounds);
    }

    private int[] buildHueColors() {
        int n = 361;
        int[] colorHSVs = new int[n];
        // One entry for each whole degree from 0 to 360 inclusive; i and h move together, so
        // colorHSVs[h] is hue h.
        for (int i = 0, h = 0; h < n; h++, i++) {
            colorHSVs[i] = Color.HSVToColor(new float[]{h, 1.0f, 1.0f});
        }
        return colorHSVs;
    }

    private void updateBarColor(ColorSeekBar seekBar) {
        // Brightness goes through toBrightnessScale before conversion, while hue and saturation go
        // in unchanged.
        int color = LightColorUtils.hsvToColor(new float[]{hue, saturation, LightColorUtils.toBrightnessScale(brightness)});
        seekBar.setThumbColor(color);
    }

    /**
     * 获取亮度进度条的当前进度值
     *
     * @return
     */
    private int getBrightnessProgress() {
        // This maps onto brightnessMin..brightnessMax. The bar's own progress is offset to
        // 0..max-min, so this value equals the bar progress plus brightnessMin.
        return NumberFormatUtils.interpolate(brightness, brightnessMin, brightnessMax);
    }

    /**
     * 获取色温进度条的当前进度值
     *
     * @return
     */
    private int getTempProgress() {
        return tempValue;
    }

    private float[] getHsvPoint() {
        return new float[]{hue, saturation, brightness};
    }

    /**
     * Hue is truncated to whole degrees. Saturation and brightness are mapped back onto the device
     * ranges taken from the bean.
     */
    private int[] getHsvValues() {
        return new int[]{
                (int) hue,
                NumberFormatUtils.interpolate(saturation, saturationMin, saturationMax),
                NumberFormatUtils.interpolate(brightness, brightnessMin, brightnessMax)
        };
    }

    @Override
    public Object getData() {
        // A new bean is built on every call from the shared fields, so each listener callback gets
        // a snapshot of the values at that moment.
        ContentTypeLightBackBean bean = new ContentTypeLightBackBean();
        bean.setPointHSV(getHsvPoint());
        bean.setValueHSV(getHsvValues());
        bean.setTemp(getTempProgress());
        bean.setBrightness(getBrightnessProgress());
        return bean;
    }
}
