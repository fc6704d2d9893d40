/*
 * Integer resource ids grouped in nested drawable, id, layout and string classes, in the shape of
 * an Android R class. The values are fixed literals, so each one names its resource only while it
 * equals the id in the app's compiled resources.
 */
package unnamed;

public final class MapResourceIds {

    public static final class drawable {
        public static final int ic_search = 2131230776;
        public static final int map_show_location_pop = 2131230777;
        public static final int tysmart_back = 2131230778;
    }

    public static final class id {
        public static final int main_content = 2131363288;
        public static final int geofence_search = 2131365727;
        public static final int geofence_search_icon = 2131365728;
        public static final int iv_location = 2131365729;
        public static final int tv_show_location = 2131365730;
    }

    public static final class layout {
        public static final int geofence_map_layout = 2131558457;
    }

    public static final class string {
        public static final int next = 2131822881;
        public static final int ty_geofence_maptitle = 2131823966;
        public static final int ty_request_location_permission_fail = 2131824322;
        public static final int ty_tool_integration_tip = 2131824483;
    }
}
