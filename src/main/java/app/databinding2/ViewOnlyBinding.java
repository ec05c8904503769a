/*
 * Holds one view beside the root for subclasses such as TwoViewBinding, storing it with zero
 * observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public final View rootView;

    public ViewOnlyBinding(final DataBindingComponent bindingComponent, final View root, final View rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }
}
