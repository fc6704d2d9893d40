/*
 * Text-only tab view whose title colours are TabConfig2's normal and selected colours at the time
 * it is constructed.
 */
package unnamed;

import android.content.Context;

public class TextTabItemUi extends TabItemView {
    public TextTabItemUi(Context context) {
        super(context);
        setTitleColor(TabConfig2.getInstance().createTextColorList(context));
    }
}
