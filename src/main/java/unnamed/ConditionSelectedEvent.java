package unnamed;

public class ConditionSelectedEvent {
    private String conditionBean;

    public String getConditionBean() {
        return conditionBean;
    }
}
