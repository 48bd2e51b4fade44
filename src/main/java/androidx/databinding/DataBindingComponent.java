package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app is an instance method, so the
 * component has no getters; bindings and DataBindingUtil pass it along as a marker.
 */
public interface DataBindingComponent {
}
