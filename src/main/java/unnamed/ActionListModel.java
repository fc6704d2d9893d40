package unnamed;

public class ActionListModel {
}
