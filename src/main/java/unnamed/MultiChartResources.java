/*
 * Generated view ids and the layout id for a scrollable multi-line chart with a separate y-axis
 * view.
 */
package unnamed;

public final class MultiChartResources {

    public static final class Ids {
        public static final int lineChart = 2131363029;
        public static final int scrollView = 2131363893;
        public static final int yAxisView = 2131364858;
    }

    public static final class Layouts {
        public static final int multi_linechat = 2131558458;
    }
}
