/*
 * Abstract binding that holds a single title text view as a final field and declares no observable
 * local fields; subclasses supply the dirty tracking and rebind logic.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    public SingleTextBinding2(
        DataBindingComponent bindingComponent,
        View rootView,
        ElmerioTextView titleView)
    {
        super(bindingComponent, rootView, defaultFlags);
            this.titleView = titleView;
    }
}
