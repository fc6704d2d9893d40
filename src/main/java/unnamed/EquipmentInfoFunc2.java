/*
 * Equipment information entry titled by ty_equipment_information; all other behaviour is inherited
 * from AbstractCameraFunc.
 */
package unnamed;

//设备信息
public class EquipmentInfoFunc2 extends AbstractCameraFunc {

    public EquipmentInfoFunc2(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int c() {
        return R.string.ty_equipment_information;
    }
}
