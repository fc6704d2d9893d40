package unnamed;

public class RecommendRemoveStat {
    public void recordRemove(android.app.Activity p0, String p1) {
         // TODO
    }
}
