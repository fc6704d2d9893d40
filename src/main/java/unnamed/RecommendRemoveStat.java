package unnamed;

public class RecommendRemoveStat {
}
