package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder of a recycler and its title text, with no bound variables.
 */
public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerTitleBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView, ElmerioTextView titleText) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
