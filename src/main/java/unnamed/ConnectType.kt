/*
 * Pairs five connection kinds with fixed integer codes from nine to thirteen.
 */
package unnamed

enum class ConnectType(val type: Int) {
    SINGLE_BLE(9),
    BLE_WIFI(10),
    MESH_GW(11),
    MESH_SUB(12),
    SIGMESH_SUB(13);

}
