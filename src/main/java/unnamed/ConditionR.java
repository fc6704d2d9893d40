/*
 * Resource ids for the condition list, its activity layout and one string, as compile-time
 * constants.
 */
package unnamed;

public final class ConditionR {

    public static final class layout {
        public static final int scene_activity_condition_list = 2131558446;
    }

    public static final class string {
        public static final int scene_weather_change = 2131824735;
    }
}
