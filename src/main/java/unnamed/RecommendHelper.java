package unnamed;

public class RecommendHelper {
    public void handleAction(String p0) {
         // TODO
    }
}
