package android.databinding;

/**
 * The app's binding component (data binding 1.x generates it into the app). Every BindingAdapter of
 * the app is static, so it has no getters.
 */
public interface DataBindingComponent {
}
