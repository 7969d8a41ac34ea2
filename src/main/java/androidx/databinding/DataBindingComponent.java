package androidx.databinding;

/**
 * The data-binding compiler normally writes this interface, one getter per class that holds
 * instance binding adapters. The app's bindings use no such adapters, so it is empty.
 */
public interface DataBindingComponent {
}
