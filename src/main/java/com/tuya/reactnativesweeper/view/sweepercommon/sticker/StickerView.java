package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

public abstract class StickerView {
    private String context;
    private unnamed.StickerIcon rightTopIcon;
    private unnamed.StickerIcon rightBottomIcon;

    public String getContext() {
        return context;
    }

    public void setRightTopIcon(unnamed.StickerIcon rightTopIcon) {
        this.rightTopIcon = rightTopIcon;
    }

    public void setRightBottomIcon(unnamed.StickerIcon rightBottomIcon) {
        this.rightBottomIcon = rightBottomIcon;
    }

    public abstract void getSticker();
}
