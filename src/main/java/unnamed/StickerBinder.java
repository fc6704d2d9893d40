/*
 * Configures a StickerView from map area data. It adds a delete icon at the top right and a resize
 * icon at the bottom right, sets the polygon corners, and applies the fill, border and text
 * styles. Each style field falls back to a fixed default when the data is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.MapAreaBoxBean;
import com.tuya.reactnativesweeper.bean.MapAreaContentBean;
import com.tuya.reactnativesweeper.bean.MapAreaData;
import com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerView;

public class StickerBinder {

    public static void bindSticker(MapAreaData data, StickerView stickerView) {
        setupSticker(data, stickerView);
    }

    private static void setupSticker(MapAreaData data, StickerView stickerView) {
        StickerIcon delete = new StickerIcon(stickerView.getContext());
        delete.setIconResource(ResourceIds2.DrawableResources.panel_sticker_remove);
        stickerView.setRightTopIcon(delete);
        StickerIcon resize = new StickerIcon(stickerView.getContext());
        resize.setIconResource(ResourceIds2.DrawableResources.panel_sticker_resize);
        stickerView.setRightBottomIcon(resize);
        stickerView.getSticker().setCorners(data.getPoints());
        applyBoxStyle(data.getType(), data.getBox(), stickerView.getSticker());
        applyContentStyle(data.getContent(), stickerView.getSticker());
    }

    private static void applyBoxStyle(int type, MapAreaBoxBean box, StickerPolygon polygon) {
        String defFillColor;
        String defBtColor = "#FFFFFF";
        // Type 3 areas get their own default fill colour; every other type shares the other
        // default.
        if (type == 3) {
            defFillColor = "#80F53D23";
        } else {
            defFillColor = "#3DFFFFFF";
        }
        // A null box or an empty colour string falls back to the default. A non-empty value is
        // passed as is to Color.parseColor in setColors.
        String fillColor = box != null && !TextUtils.isEmpty(box.getBgColor()) ? box.getBgColor() : defFillColor;
        String bordColor = box != null && !TextUtils.isEmpty(box.getBorderColor()) ? box.getBorderColor() : defBtColor;
        polygon.setColors(fillColor, bordColor);
    }

    private static void applyContentStyle(MapAreaContentBean content, StickerPolygon polygon) {
        String defTextColor = "#000000";
        String text = content != null && !TextUtils.isEmpty(content.getText()) ? content.getText() : "";
        String textColor = content != null && !TextUtils.isEmpty(content.getTextColor()) ? content.getTextColor() : defTextColor;
        // A size of zero or less falls back to 12, which setTextStyle treats as sp.
        int textSize = content != null && content.getTextSize() > 0 ? content.getTextSize() : 12;
        polygon.setTextStyle(text, textColor, textSize);
    }
}
