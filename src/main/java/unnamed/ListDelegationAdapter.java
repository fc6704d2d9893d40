package unnamed;

/** The AdapterDelegates library's list adapter under the name the scene list uses. */
public class ListDelegationAdapter<T extends java.util.List<?>> extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<T> {
}
