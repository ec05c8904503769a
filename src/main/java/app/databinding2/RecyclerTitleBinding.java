package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder of a recycler and its title text, with no bound variables.
 */
public abstract class RecyclerTitleBinding extends i2.f_2 {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerTitleBinding(i2.b_2 _bindingComponent, View _root
        , RecyclerView recyclerView, ElmerioTextView titleText) {
        // Zero observed local fields.
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
