package unnamed;

public abstract class RecommendHelper {
    public abstract void handleAction(String p0);
}
