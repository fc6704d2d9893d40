package unnamed;

public class RoomDevChangedEvent {
}
