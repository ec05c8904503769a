package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base for a list with two text views; it holds views only, and subclasses own the dirty flags.
 */
public abstract class RecyclerTextsBinding extends f_2 {
    public final RecyclerView recyclerView;
    public final ElmerioTextView firstText;
    public final ElmerioTextView secondText;

    public RecyclerTextsBinding(final b_2 bindingComponent, final View root, final RecyclerView recyclerView, final ElmerioTextView firstText, final ElmerioTextView secondText) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
