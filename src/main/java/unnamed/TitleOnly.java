/*
 * Builds a single-line title whose bold flag selects 16dp text in the title color with fake bold,
 * or 14dp text in the secondary title color without it.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TitleOnly extends DialogTitle {

    private TextView titleView;
    private String title;
    private boolean bold;

    public TitleOnly(Context context, String title, boolean bold) {

        super(context, Res.Layout.uipsecs_layout_family_dialog_title);
        this.title = title;
        this.bold = bold;
        initViews();

    }

    private void initViews() {

        this.titleView = (TextView) view.findViewById(Res.Id.tv_title);
        // An empty or null title leaves the layout's text as it is rather than clearing it, and
        // the styling below is applied either way.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(this.title);
        }

        TextPaint paint = this.titleView.getPaint();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bold ? 16 : 14);
        titleView.setTextColor(context.get().getResources().getColor(bold ? Res.Color2.uispecs_text_color_title : Res.Color2.uispecs_text_color_title_second));
        paint.setFakeBoldText(bold);
    }
}
