// Stand-in for the data binding runtime (androidx.databinding, not served): R8's name for
// DataBindingComponent as a binding constructor's parameter type.
package androidx.databinding;

public interface c_2 {
}
