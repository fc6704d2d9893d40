// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import unnamed.StickerIcon;
import unnamed.StickerPolygon;

/**
 * One area sticker on the vacuum map: its polygon, with a delete icon at the top-right corner and a
 * resize icon at the bottom-right corner.
 */
public class StickerView extends View {
    private final StickerPolygon sticker = new StickerPolygon();
    private StickerIcon rightTopIcon;
    private StickerIcon rightBottomIcon;

    public StickerView(Context context) {
        super(context);
    }

    public void setRightTopIcon(StickerIcon rightTopIcon) {
        this.rightTopIcon = rightTopIcon;
    }

    public void setRightBottomIcon(StickerIcon rightBottomIcon) {
        this.rightBottomIcon = rightBottomIcon;
    }

    public StickerPolygon getSticker() {
        return sticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sticker.draw(canvas);
        if (sticker.getCorners() != null && sticker.getCorners().size() > 2) {
            if (rightTopIcon != null) {
                rightTopIcon.draw(canvas, sticker.getCorner1().x, sticker.getCorner1().y);
            }
            if (rightBottomIcon != null) {
                rightBottomIcon.draw(canvas, sticker.getCorner2().x, sticker.getCorner2().y);
            }
        }
    }
}
