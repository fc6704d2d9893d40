package unnamed;

public class SceneRequestHelper {
}
