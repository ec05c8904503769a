package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding for a list with a primary and a secondary text view above a RecyclerView.
 */
public abstract class AbstractListBinding extends ViewDataBinding {
    public final ElmerioTextView primaryTextView;
    public static final int layoutId = 0;
    public final ElmerioTextView secondaryTextView;
    public final RecyclerView recyclerView;

    public AbstractListBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, ElmerioTextView primaryTextView, ElmerioTextView secondaryTextView) {
        // The 0 means this binding tracks no observable fields.
        super(view, 0, bindingComponent);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.recyclerView = recyclerView;
    }
}
