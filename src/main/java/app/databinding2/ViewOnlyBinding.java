package app.databinding2;

import android.view.View;

import i2.b_2;
import i2.f_2;

/**
 * Base that exposes one child view next to the root.
 */
public abstract class ViewOnlyBinding extends f_2 {
    public final View rootView;

    public ViewOnlyBinding(final b_2 bindingComponent, final View root, final View rootView) {
        super(root, 0, bindingComponent);
        this.rootView = rootView;
    }
}
