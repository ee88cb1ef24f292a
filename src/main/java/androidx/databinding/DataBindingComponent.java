package androidx.databinding;

/**
 * The component the data-binding compiler makes in an app to hand instance binding adapters to the
 * bindings. Every binding adapter of this app is static, so it has no getters.
 */
public interface DataBindingComponent {
}
