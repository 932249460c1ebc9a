// Stand-in for androidx.databinding.DataBindingComponent (Data Binding runtime, not served): the
// component handed to bindings; the app declares no instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
