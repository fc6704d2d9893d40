/*
 * Static builders for list rows. Each creates a fresh item, copies its arguments onto it through
 * setters or a constructor, and returns it, holding no state between calls. The builders differ in
 * the item type and in which fields they fill, so callers pick the one that matches the row they
 * need.
 */
package unnamed;

public final class ItemFactory2 {

    /**
     * Fills all six fields of a ToggleItem; no argument is checked or defaulted, so null strings
     * pass straight through.
     */
    public static ToggleItem createFullItem(String id,
                                                 String caption,
                                                 String text,
                                                 BaseItem.Position position,
                                                 ToggleItem.ToggleState state,
                                                 boolean checked) {
        ToggleItem item = new ToggleItem();
        item.setId(id);
        item.setCaption(caption);
        item.setText(text);
        item.setPosition(position);
        item.setState(state);
        item.setChecked(checked);
        return item;
    }

    /**
     * Sets only id, caption, position and checked; text and state keep whatever defaults
     * CheckItem2 gives them.
     */
    public static CheckItem2 createShortItem(String id,
                                                               String caption,
                                                               BaseItem.Position position,
                                                               boolean checked) {
        CheckItem2 item = new CheckItem2();
        item.setId(id);
        item.setCaption(caption);
        item.setPosition(position);
        item.setChecked(checked);
        return item;
    }

    /**
     * Same fields as createFullItem, but builds a SwitchItem2 with its own state enum.
     */
    public static SwitchItem2 createSwitchFullItem(String id, String caption, String text, BaseItem.Position position, SwitchItem2.SwitchState state, boolean checked) {
        SwitchItem2 item = new SwitchItem2();
        item.setId(id);
        item.setCaption(caption);
        item.setText(text);
        item.setPosition(position);
        item.setState(state);
        item.setChecked(checked);
        return item;
    }

    /**
     * Same as createSwitchFullItem plus the enabled flag; no other builder here calls setEnabled,
     * so their items keep the type's default.
     */
    public static SwitchItem2 createListItemWithFlags(String id,
                                                                      String caption,
                                                                      String text,
                                                                      BaseItem.Position position,
                                                                      SwitchItem2.SwitchState state,
                                                                      boolean checked,
                                                                      boolean enabled) {
        SwitchItem2 item = new SwitchItem2();
        item.setId(id);
        item.setCaption(caption);
        item.setText(text);
        item.setPosition(position);
        item.setState(state);
        item.setChecked(checked);
        item.setEnabled(enabled);
        return item;
    }

    /**
     * Same four fields as createShortItem, but on a CheckableItem.
     */
    public static CheckableItem createToggleItem(String id,
                                                                    String caption,
                                                                    BaseItem.Position position,
                                                                    boolean checked) {
        CheckableItem item = new CheckableItem();
        item.setId(id);
        item.setCaption(caption);
        item.setPosition(position);
        item.setChecked(checked);
        return item;
    }

    /**
     * Sets only id and label, through setters rather than a constructor.
     */
    public static EditableLabelItem createNamedRow(String id, String label) {
        EditableLabelItem item = new EditableLabelItem();
        item.setId(id);
        item.setLabel(label);
        return item;
    }

    /**
     * This and the last two builders hand their arguments straight to the item constructors in the
     * order given.
     */
    public static KeyValueItem createHolder(String key, String value) {
        return new KeyValueItem(key, value);
    }

    public static IdLabelItem createLabelItem(String id, String label) {
        return new IdLabelItem(id, label);
    }

    public static CountItem createCodedItem(String code, int count) {
        return new CountItem(code, count);
    }
}
