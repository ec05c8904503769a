package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app: it hands out the instances of
 * binding-adapter classes whose adapters are instance methods. This app's adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
