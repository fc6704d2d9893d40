package unnamed;

public class SceneTabSwitchModel {

}
