package unnamed;

public class DeviceConditionModel {
    public Object onDestroy() {
        return null; // TODO
    }

    public Object loadData() {
        return null; // TODO
    }
}
