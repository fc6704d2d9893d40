package unnamed;

public class TitleSceneDelegate {
}
