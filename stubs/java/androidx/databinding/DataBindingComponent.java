package androidx.databinding;

/**
 * Stand-in for data binding's component of the bindings (the data binding runtime is not served
 * here): the project's bindings take none.
 */
public interface DataBindingComponent {
}
