package unnamed

/**
 * The type values are stable integers that identify each activation flow. They are kept unique and
 * in order, so a new mode takes the next free number.
 */
enum class ActivatorMode(val type: Int) {
    EZ(1), //TYActivatorEZ,新普通配网
    AP(2), //TYActivatorAP 热点配网
    SUB(3), //TYActivatorSub  子设备绑定
    QC(4),  //TYActivatorLightning 闪联配网
    NB(5), //TYActivatorNB NB设备激活
    GPRS(6),//TYActivatorGPRS GPRS设备激活
    WN(7),//TYActivatorWN  WiFi [WN]配网模式激活实例
    QR(8),//TYActivatorQR   QR配网模式激活实例
    SINGLE_BLE(9),//TYActivatorSingleBLE  配置网关的蓝牙子设备绑定组件实例
    BLE_WIFI(10),//TYActivatorBleThing  　
    MESH_GW(11),//TYActivatorMeshGwConfig  Mesh 网关绑定
    MESH_SUB(12),//TYActivatorMeshSubConfig  Mesh子设备【配网(申请外设入网)】

    /**
     * From here on the entries map to the same kind of activator classes, but with different
     * binding behaviours.
     */
    SIGMESH_SUB(13),//TYActivatorSubSIGMesh
    LIGHTNING(14),//TYActivatorLightDevice  照明蓝牙私有Mesh的灯激活
    FREE_PASS(15),//TYActivatorTransDevice  无需配网的自动绑定
    GW_ROUTER(16),//TYActivatorGwProtected  网关路由器配网
    /**
     * The device is only found on the local network and is never bound.
     */
    EZ_NO_BIND(17),//TYActivatorEZNobind 配网后不绑定设备 只要在局域网中发现即可
    QC_NO_WIFI(18);//TYActivatorQRNoWiFi  UWB场景使用(定位手机=》定位闪烁=》配网变色=》绑定手机=》连接自定义wifi)

}
