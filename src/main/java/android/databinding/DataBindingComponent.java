package android.databinding;

/**
 * Written as the data binding compiler would: the app has no binding adapters.
 */
public interface DataBindingComponent {
}
