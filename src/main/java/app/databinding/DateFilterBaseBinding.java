/*
 * Keeps final references to a date-filter screen's header binding, date filter view, list, error
 * text and continue text. A subclass supplies them already resolved, and the constructor forwards
 * the first three arguments to ViewDataBinding and stores the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.view.customview.DateFilterView;

public abstract class DateFilterBaseBinding
        extends ViewDataBinding {

    public final ImageCardBinding actionBarHeader;
    public final DateFilterView dateFilter;
    public final RecyclerView rvList;
    public final RecyclerView recyclerView;
    public final TextView txtError;
    public final TextView txtContinue;

    public DateFilterBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageCardBinding actionBarHeader, DateFilterView dateFilter, RecyclerView rvList, TextView txtError, TextView txtContinue) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        this.dateFilter = dateFilter;
        this.rvList = rvList;
        // Aliases rvList, so both names reach one RecyclerView.
        this.recyclerView = rvList;
        this.txtError = txtError;
        this.txtContinue = txtContinue;
    }
}
