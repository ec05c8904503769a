/*
 * Holds a recycler view and two text views for subclasses such as RecyclerTextBinding3, which
 * colors the second text. The constructor stores them and registers zero observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerTextsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ElmerioTextView firstText;
    public final ElmerioTextView secondText;

    public RecyclerTextsBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final ElmerioTextView firstText, final ElmerioTextView secondText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
