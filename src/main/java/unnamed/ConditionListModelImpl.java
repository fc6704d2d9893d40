package unnamed;

public class ConditionListModelImpl {
}
