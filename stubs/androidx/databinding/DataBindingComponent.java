// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served). The
// app declares no binding adapters, so it has no members; it is also the minified b_2 and c_2.
package androidx.databinding;

public interface DataBindingComponent extends b_2, c_2 {
}
