/*
 * Menu entry titled by ty_equipment_information; everything else is inherited from BaseCameraFunc.
 */
package unnamed;

public class EquipmentInfoFunc extends BaseCameraFunc {

    public EquipmentInfoFunc(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int A_() {
        return AppStrings.ty_equipment_information;
    }
}
