package unnamed;

public class GuestUserApi {
}
