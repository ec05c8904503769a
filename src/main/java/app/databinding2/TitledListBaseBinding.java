package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds a title and a list inside one ConstraintLayout.
 */
public abstract class TitledListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleView;

    public TitledListBaseBinding(DataBindingComponent bindingComponent, View v, ConstraintLayout rootLayout, RecyclerView itemList, ElmerioTextView titleView) {
        // Nothing is observed, so only invalidateAll triggers a rebind.
        super(v, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.titleView = titleView;
    }
}
