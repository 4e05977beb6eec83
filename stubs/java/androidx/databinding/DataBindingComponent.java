// Stands in for the androidx data-binding runtime's per-app DataBindingComponent (generated; this app declares no adapter instances).
package androidx.databinding;

public interface DataBindingComponent {
}
