package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for data binding's annotation of a binding adapter (the data binding runtime is not
 * served here); the generated bindings call the adapters directly.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    /**
     * Data binding's value has no default and sits beside requireAll, which is missing here.
     */
    String[] value() default {};
}
