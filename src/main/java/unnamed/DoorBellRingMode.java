package unnamed;

public class DoorBellRingMode {
}
