package unnamed;

import com.tuya.smart.camera.uiview.adapter.item.ButtonItem;
import com.tuya.smart.camera.uiview.adapter.item.ButtonMessageItem;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.CheckItem;
import com.tuya.smart.camera.uiview.adapter.item.ClickItem;
import com.tuya.smart.camera.uiview.adapter.item.GridListItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SeekBarItem;
import com.tuya.smart.camera.uiview.adapter.item.SeekBarWithTitleItem;
import com.tuya.smart.camera.uiview.adapter.item.SwitchItem;
import com.tuya.smart.camera.uiview.adapter.item.TextItem;
import com.tuya.smart.camera.uiview.adapter.item.TitleItem;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

import java.util.ArrayList;

/**
 * Static builders for settings list items; each only copies the arguments onto a new item.
 */
public final class ItemFactory {
    public static ButtonMessageItem createButtonMessageItem(String mId,
                                                            String mTitle,
                                                            String mSubTitle,
                                                            NormaItem.LOCATE mLocate,
                                                            ButtonMessageItem.CHECK_STATUS mChecked,
                                                            boolean mClickable) {
        ButtonMessageItem b = new ButtonMessageItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setSubTitle(mSubTitle);
        b.setLocate(mLocate);
        b.setCheckStatus(mChecked);
        b.setClickable(mClickable);
        return b;
    }

    public static CheckItem createCheckItem(String mId, String mTitle, NormaItem.LOCATE mLocate, boolean mChecked) {
        CheckItem b = new CheckItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setLocate(mLocate);
        b.setChecked(mChecked);
        return b;
    }

    public static CheckItem createCheckItemWithSubtitle(String mId, String mTitle, String mSubTitle, NormaItem.LOCATE mLocate, boolean mChecked) {
        CheckItem b = new CheckItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setSubTitle(mSubTitle);
        b.setLocate(mLocate);
        b.setChecked(mChecked);
        return b;
    }

    public static CheckClickItem createCheckClickItem(String mId, String mTitle, String mSubTitle, NormaItem.LOCATE mLocate, CheckClickItem.CHECK_STATUS mChecked, boolean mClickable) {
        CheckClickItem b = new CheckClickItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setSubTitle(mSubTitle);
        b.setLocate(mLocate);
        b.setCheckStatus(mChecked);
        b.setClickable(mClickable);
        return b;
    }

    public static ClickItem createClickItem(String mId, String mTitle, String mSubTitle, String iconUrl, NormaItem.LOCATE mLocate, boolean mClickable) {
        ClickItem b = new ClickItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setSubTitle(mSubTitle);
        b.setLocate(mLocate);
        b.setIconUrl(iconUrl);
        b.setClickable(mClickable);
        return b;
    }

    public static CheckClickItem createCheckClickItemFull(String mId, String mTitle, String mSubTitle, NormaItem.LOCATE mLocate, CheckClickItem.CHECK_STATUS mChecked, boolean mClickable, boolean mShowArrow, boolean mTextIsSelectable) {
        CheckClickItem b = new CheckClickItem();
        b.setId(mId);
        b.setTitle(mTitle);
        b.setSubTitle(mSubTitle);
        b.setLocate(mLocate);
        b.setTextIsSelectable(mTextIsSelectable);
        b.setCheckStatus(mChecked);
        b.setClickable(mClickable);
        b.setShowArrow(mShowArrow);
        return b;
    }

    public static SwitchItem createSwitchItem(String mId, String title, NormaItem.LOCATE mLocate, boolean mChecked) {
        SwitchItem b = new SwitchItem();
        b.setId(mId);
        b.setTitle(title);
        b.setLocate(mLocate);
        b.setOpen(mChecked);
        return b;
    }

    /**
     * The item captures the theme id at creation time and does not follow later theme changes.
     */
    public static GridListItem createGridListItem(String mId, ArrayList<ThirdControlBean> list) {
        GridListItem b = new GridListItem(mId);
        b.setList(list);
        b.setId(mId);
        b.setCurThemeId(CameraThemeManager.getCurrentThemeId());
        return b;
    }

    public static TitleItem createTitleItem(String mId, String title) {
        TitleItem b = new TitleItem();
        b.setId(mId);
        b.setTitle(title);
        return b;
    }

    /**
     * Same as createTitleItem but with theme 1.
     */
    public static TitleItem createThemedTitleItem(String mId, String title) {
        TitleItem b = new TitleItem();
        b.setId(mId);
        b.setTitle(title);
        b.setTheme(1);
        return b;
    }

    public static ButtonItem createButtonItem(String mId, String title) {
        return new ButtonItem(mId, title);
    }

    public static TextItem createTextItem(String mId, String title) {
        return new TextItem(mId, title);
    }

    public static SeekBarItem createSeekBarItem(String mId, int progress) {
        return new SeekBarItem(mId, progress);
    }

    public static SeekBarWithTitleItem createSeekBarWithTitleItem(String mId, String title, int titleDesc) {
        return new SeekBarWithTitleItem(mId, title, titleDesc);
    }
}
