package unnamed;

public class DashBoardBusiness {
}
