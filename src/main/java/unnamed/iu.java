package unnamed;

public class iu {
}
