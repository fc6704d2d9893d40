/*
 * Pairs a SeekBar with an ImageView whose drawable level follows the progress. A double range
 * (min, max, step) is mapped onto the SeekBar's integer steps. Each range setter recomputes the
 * step count and moves the thumb to match the current value, and stepToValue maps a step index
 * back to a double.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ImageSeekBar extends LinearLayout {
    private SeekBar seekBar;
    private ImageView progressImage;

    public ImageSeekBar(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(PanelSeekBarResources.Layouts.panel_seekbar_image, null, false);
        progressImage = (ImageView) view.findViewById(PanelSeekBarResources.Ids.progress);
        seekBar = (SeekBar) view.findViewById(PanelSeekBarResources.Ids.seekbar);
        addView(view);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setProgress(int progress){
        if(seekBar.getMax() != 0){
            // Scales progress to the drawable level range 0..10000; for example, progress 64 of
            // max 128 gives level 5000. Skipped while max is 0, to avoid dividing by zero.
            int imageLevel = progress * 10000 / seekBar.getMax();
            progressImage.setImageLevel(imageLevel);
            progressImage.invalidate();
        }

    }

    public int getProgress(){
        return seekBar.getProgress();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner SeekBar is switched; the layout's own enabled state is left as it was.
        seekBar.setEnabled(enabled);
    }

    private double minValue = 0;
    private double maxValue = 1;
    private double value = 0;
    private double step = 0;

    public void setMaxValue(double maxValue){
        this.maxValue = maxValue;
        updateSteps();
    }

    public void setMinValue(double minValue){
        this.minValue = minValue;
        updateSteps();
    }

    public void setValue(double value){
        this.value = value;
        updateSteps();
    }

    public void setStep(double step){
        this.step = step;
        updateSteps();
    }

    public double stepToValue(int step){
        // The top step returns maxValue exactly, because step times step size can overshoot when
        // the range is not a whole number of steps: with range 0..1 and step 0.3, 4 * 0.3 = 1.2.
        if(step == seekBar.getMax()){
            return maxValue;
        }else{
            return step * this.step + minValue;
        }
    }

    private void updateSteps(){
        // A zero step means none was set, so the range is split into 128 parts. Once set, the step
        // is kept, and later range changes do not recompute it.
        if(step == 0){
            double range = maxValue - minValue;
            step =  range/128;
        }
        seekBar.setMax(getTotalSteps());

        syncProgressFromValue();
    }

    private int getTotalSteps(){
        // Rounds up so a last partial step still reaches max; for example, range 1 with step 0.3
        // gives ceil(3.33) = 4 steps.
        return (int)Math.ceil((maxValue - minValue)/step);
    }

    private void syncProgressFromValue(){
        // Value 0.5 in range 0..1 with 128 steps gives progress round(0.5 * 128) = 64. The image
        // level is then refreshed from the progress the SeekBar actually kept.
        double progressAsRatio = (value - minValue)/(maxValue - minValue);
        seekBar.setProgress((int)Math.round(progressAsRatio * getTotalSteps()));
        setProgress(seekBar.getProgress());
    }
}
