/*
 * Builds a title section with a title line, an optional tip line and an optional divider, each
 * shown only when its text or flag is set. The shorter constructors default alignLeft to true and
 * showLine to false, and the full constructor stores every field before initViews applies them.
 * The bold flag selects both size and color: 16dp in the title color with fake bold, or 14dp in
 * the secondary color without it.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.edittext.AlignTextVIew;

public class TitleAndTip extends DialogTitle {
    private TextView titleView;
    private TextView tipView;
    private String title;
    private String tip;
    private boolean bold;
    private boolean alignLeft = true;
    private boolean showLine = false;
    private View lineView;

    public TitleAndTip(Context context, String title, String tip, boolean bold, boolean alignLeft, boolean showLine) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_title_and_tip);
        this.title = title;
        this.tip = tip;
        this.bold = bold;
        this.alignLeft = alignLeft;
        this.showLine = showLine;
        initViews();
    }

    public TitleAndTip(Context context, String title, String tip, boolean bold) {
        this(context, title, tip, bold, true);
    }

    public TitleAndTip(Context context, String title, String tip, boolean bold, boolean alignLeft) {
        this(context, title, tip, bold, alignLeft, false);
    }

    private void initViews() {

        this.titleView = (TextView) view.findViewById(Res.Id.tv_title);
        this.tipView = (TextView) view.findViewById(Res.Id.tv_tip);
        this.lineView = (View) view.findViewById(Res.Id.view_line);

        // The divider is only ever made visible here; when showLine is false it keeps the
        // visibility set by the layout.
        if (showLine) {
            lineView.setVisibility(View.VISIBLE);
        }

        // An empty or null title hides the row so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(this.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.VISIBLE);
            // Alignment applies only when the layout supplies an AlignTextVIew; a plain TextView
            // ignores alignLeft.
            if (tipView instanceof AlignTextVIew) {
                AlignTextVIew alignTextVIew = ((AlignTextVIew) tipView);
                alignTextVIew.setIsOnLeft(this.alignLeft);
            }
            tipView.setText(this.tip);
        } else {
            tipView.setVisibility(View.GONE);
        }

        // Sizes use dip units, unlike the sp default of setTextSize(float).
        TextPaint paint = this.titleView.getPaint();
        if (this.bold) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setTextColor(context.get().getResources().getColor(Res.Color2.uispecs_text_color_title));
            paint.setFakeBoldText(true);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleView.setTextColor(context.get().getResources().getColor(Res.Color2.uispecs_text_color_title_second));
            paint.setFakeBoldText(false);
        }

    }

}
