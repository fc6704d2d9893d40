package unnamed;

public class SceneEditHandler {
}
