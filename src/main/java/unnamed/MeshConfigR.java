/*
 * Three fixed string resource ids, nested in a string class like an Android R class.
 */
package unnamed;

public final class MeshConfigR {

    public static final class string {
        public static final int fail = 2131821589;
        public static final int success = 2131823448;
        public static final int ty_mesh_ble_add_device = 2131824089;
    }
}
