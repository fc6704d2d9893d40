package unnamed;

public class ShareBusiness2 {
}
