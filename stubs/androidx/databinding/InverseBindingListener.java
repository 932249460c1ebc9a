// Stand-in for androidx.databinding.InverseBindingListener (Data Binding runtime, not served): told
// when a two-way bound view attribute changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
