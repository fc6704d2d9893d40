/*
 * Fills the inherited operators list with a fixed set of data point operators, all built from the
 * same device bean. Each one checks for itself whether the device supports its point.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class CameraDpOperatorList extends DpOperatorListBase {

    public CameraDpOperatorList(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    public void populateOperators(CameraDeviceBean deviceBean) {
        // Clearing first makes a repeated call rebuild the list instead of appending duplicates.
        // The order of the adds below is the list order.
        operators.clear();

        operators.add(new SirenSwitchDp(deviceBean));
        operators.add(new IndicatorDp(deviceBean));

        operators.add(new SupportedStorageDp(deviceBean));
        operators.add(new StorageCapacityDp(deviceBean));
        operators.add(new StorageStatusDp(deviceBean));
        operators.add(new StorageFormatDp(deviceBean));
        operators.add(new StorageFormatStatusDp(deviceBean));
        operators.add(new StorageUmountDp(deviceBean));
        operators.add(new CurrentStorageDp(deviceBean));

        operators.add(new StationDeviceRestartDp(deviceBean));
    }
}
