/*
 * Builds the list row objects for the camera settings screens: each factory creates an item and
 * copies its arguments onto it through setters. The first group targets the uiview adapter item
 * types. The second builds rows of the package's own BaseItem family through the generic row
 * helper, which sets id, caption and position before each method adds its own state. Several of
 * these convert between state enums by constant name, so NamedRowItem.CheckState,
 * ToggleItem.ToggleState and SwitchItem2.SwitchState must share the names used, or valueOf throws
 * IllegalArgumentException. The package's own SwitchItem is written fully qualified because the
 * uiview SwitchItem is imported.
 */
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

public final class ItemFactory {
    /**
     * Copies each argument as given, with no null checks; the subtitle and the clickable flag sit
     * next to the check status.
     */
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

    /**
     * Same as createCheckItem but also sets a subtitle.
     */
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

    /**
     * Extends createCheckClickItem with the arrow and selectable-text flags.
     */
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

    public static GridListItem createGridListItem(String mId, ArrayList<ThirdControlBean> list) {
        // The id goes both to the constructor and to setId.
        GridListItem b = new GridListItem(mId);
        b.setList(list);
        b.setId(mId);
        // The theme is captured when the item is built, so a later pushTheme or popTheme leaves
        // existing items unchanged.
        b.setCurThemeId(CameraThemeManager.getCurrentThemeId());
        return b;
    }

    public static TitleItem createTitleItem(String mId, String title) {
        TitleItem b = new TitleItem();
        b.setId(mId);
        b.setTitle(title);
        return b;
    }

    public static TitleItem createThemedTitleItem(String mId, String title) {
        TitleItem b = new TitleItem();
        b.setId(mId);
        b.setTitle(title);
        // Same as createTitleItem, but the theme is fixed to 1.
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

    /**
     * Unlike the other title arguments, titleDesc is an int.
     */
    public static SeekBarWithTitleItem createSeekBarWithTitleItem(String mId, String title, int titleDesc) {
        return new SeekBarWithTitleItem(mId, title, titleDesc);
    }

    // Rows of the older settings lists (BaseItem family).

    private static <T extends BaseItem> T row(T item, String id, String caption, BaseItem.Position position) {
        // Returns the same instance typed as the caller's subtype, so callers chain subtype
        // setters without casts.
        item.setId(id);
        item.setCaption(caption);
        item.setPosition(position);
        return item;
    }

    /**
     * checked drives both the flag and the state: true gives ON and false gives OFF, whereas
     * createShortItem maps false to NONE.
     */
    public static unnamed.SwitchItem createToggleItem(String id, String caption, BaseItem.Position position, boolean checked) {
        unnamed.SwitchItem item = row(new unnamed.SwitchItem(), id, caption, position);
        item.setChecked(checked);
        item.setState(checked ? SwitchItem2.SwitchState.ON : SwitchItem2.SwitchState.OFF);
        return item;
    }

    public static NamedRowItem createFullItem(String id, String caption, String text, BaseItem.Position position,
                                              NamedRowItem.CheckState state, boolean enabled) {
        NamedRowItem item = row(new NamedRowItem(), id, caption, position);
        item.setText(text);
        // Converts by name; for example, CheckState.NONE becomes ToggleState.NONE.
        item.setState(ToggleItem.ToggleState.valueOf(state.name()));
        // enabled is written to the field directly here, while the SwitchItem overload calls
        // setEnabled.
        item.enabled = enabled;
        return item;
    }

    /**
     * Differs from the overload above only in its state type, which also selects the returned row
     * class.
     */
    public static unnamed.SwitchItem createFullItem(String id, String caption, String text, BaseItem.Position position,
                                                    SwitchItem2.SwitchState state, boolean enabled) {
        unnamed.SwitchItem item = row(new unnamed.SwitchItem(), id, caption, position);
        item.setText(text);
        item.setState(state);
        item.setEnabled(enabled);
        return item;
    }

    public static ToggleItem createFullToggleItem(String id, String caption, String text, BaseItem.Position position,
                                                  ToggleItem.ToggleState state, boolean enabled) {
        ToggleItem item = row(new ToggleItem(), id, caption, position);
        item.setText(text);
        item.setState(state);
        item.enabled = enabled;
        return item;
    }

    public static unnamed.SwitchItem createListItemWithFlags(String id, String caption, String text, BaseItem.Position position,
                                                             NamedRowItem.CheckState state, boolean enabled, boolean checked) {
        // Converts CheckState to SwitchState by name and builds the row through the SwitchState
        // overload. checked is then set on its own, so it can disagree with the state.
        unnamed.SwitchItem item = createFullItem(id, caption, text, position, SwitchItem2.SwitchState.valueOf(state.name()), enabled);
        item.setChecked(checked);
        return item;
    }

    /** A caption row above a group. */
    public static NamedRowItem createNamedRow(String id, String caption) {
        // Empty text, SINGLE position, NONE state and disabled.
        return createFullItem(id, caption, "", BaseItem.Position.SINGLE, NamedRowItem.CheckState.NONE, false);
    }

    /** A check row of the older lists. */
    public static CheckItem2 createCheckItem(String id, String caption, BaseItem.Position position, boolean checked) {
        CheckItem2 item = row(new CheckItem2(), id, caption, position);
        item.setChecked(checked);
        return item;
    }

    /** A choice row of a single-choice group. */
    public static unnamed.SwitchItem createShortItem(String id, String caption, BaseItem.Position position, boolean checked) {
        unnamed.SwitchItem item = row(new unnamed.SwitchItem(), id, caption, position);
        item.setChecked(checked);
        // Unchecked maps to NONE rather than OFF, which sets choice rows apart from toggle rows.
        item.setState(checked ? SwitchItem2.SwitchState.ON : SwitchItem2.SwitchState.NONE);
        return item;
    }

    /** A slider row at the value. */
    public static BaseItem createCodedItem(String id, int progress) {
        // Caption is empty and position SINGLE; progress is written to the field directly, and the
        // row is returned as BaseItem.
        ProgressItem item = row(new ProgressItem(), id, "", BaseItem.Position.SINGLE);
        item.progress = progress;
        return item;
    }

    /** An action row (a button across the list, e.g. remove, delete). */
    public static BaseItem createHolder(String id, String caption) {
        // A CheckableItem carrying only a caption.
        return row(new CheckableItem(), id, caption, BaseItem.Position.SINGLE);
    }

    /** An action row with a label only (e.g. restart). */
    public static BaseItem createLabelItem(String id, String caption) {
        // Uses the same CheckItem2 type as createCheckItem but never sets checked.
        return row(new CheckItem2(), id, caption, BaseItem.Position.SINGLE);
    }
}
