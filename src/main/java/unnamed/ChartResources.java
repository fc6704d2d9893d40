/*
 * Fixed int view and layout ids, copied into callers at compile time, so changing one needs them
 * recompiled.
 */
package unnamed;

public final class ChartResources {

    public static final class Ids {
        public static final int scrollView = 2131363893;
        public static final int simpleLineChart = 2131363964;
        public static final int yAxisView = 2131364858;
    }

    public static final class Layouts {
        public static final int panel_simple_linechat = 2131558443;
    }
}
