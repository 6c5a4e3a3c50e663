package android.databinding;

// Written by hand as the data binding compiler would.
public interface DataBindingComponent {
}
