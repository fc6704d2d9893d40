package unnamed;

public abstract class DeviceConditionModel {
    public abstract Object onDestroy();

    public abstract Object loadData();
}
