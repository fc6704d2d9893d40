package unnamed;

public class SpacingItemDecoration {
}
