package unnamed;

public class DeviceItemSpaceDecoration {
}
