package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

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
        super(bindingComponent, view, 0);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.recyclerView = recyclerView;
    }
}
