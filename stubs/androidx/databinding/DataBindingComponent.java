package androidx.databinding;

/**
 * Stand-in for the data binding runtime: the component handed to bindings (none is used here).
 */
public interface DataBindingComponent {
}
