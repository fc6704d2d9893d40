package unnamed;

public class HomeEvent {
}
