package unnamed;

public class SmartCreatInteractorImpl {
}
