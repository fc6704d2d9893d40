package unnamed;

public class SceneBusiness {
}
