package unnamed;

public class AutoSceneDelegate {
}
