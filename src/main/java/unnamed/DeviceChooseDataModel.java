package unnamed;

public class DeviceChooseDataModel {
}
