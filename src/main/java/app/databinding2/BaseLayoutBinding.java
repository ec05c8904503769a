package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single layout.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;

    public BaseLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutRoot) {
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
    }
}
