package unnamed;

public class ScenePresenter {
}
