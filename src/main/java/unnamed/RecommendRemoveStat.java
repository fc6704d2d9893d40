package unnamed;

public abstract class RecommendRemoveStat {
    public abstract void recordRemove(android.app.Activity p0, String p1);
}
