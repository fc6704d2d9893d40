package unnamed;

public class HomeFuncDelegate {
}
