package unnamed;

public class ListDelegationAdapter<T> {
}
