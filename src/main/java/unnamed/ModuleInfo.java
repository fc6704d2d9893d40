/*
 * Holder with final fields for a module's id, name, icon and integer values; the constructor takes
 * id first, and getValues returns the list that was passed in.
 */
package unnamed;

import java.util.List;

public class ModuleInfo {
    private final String name;
    private final int id;
    private final String icon;
    private final List<Integer> values;

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    public String getIcon() {
        return this.icon;
    }

    public List<Integer> getValues() {
        return this.values;
    }

    public ModuleInfo(int id, String name, String icon, List<Integer> values) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.values = values;
    }
}
