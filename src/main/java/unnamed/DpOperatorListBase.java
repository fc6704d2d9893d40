/*
 * Lets each camera type fill its own operator list exactly once, while the list is being
 * constructed.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.IDpOperator;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-point operators of one camera, filled by the subclass when the list is made.
 */
public abstract class DpOperatorListBase {
    protected final List<IDpOperator> operators = new ArrayList<>();

    public DpOperatorListBase(CameraDeviceBean deviceBean) {
        // Java runs this constructor before the subclass's field initialisers and constructor
        // body, so populateOperators can rely only on its argument and on operators, which is
        // already created.
        populateOperators(deviceBean);
    }

    public abstract void populateOperators(CameraDeviceBean deviceBean);
}
