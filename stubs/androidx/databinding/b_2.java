// Stand-in for the data binding runtime (androidx.databinding, not served): R8's name for the
// DataBindingComponent type of DataBindingUtil's default component (d_2.a).
package androidx.databinding;

public interface b_2 {
}
