/*
 * Binds the simple_layout layout, whose only named view is the ConstraintLayout held as
 * layoutRoot; inflate builds the tree and returns a SimpleLayoutBinding over its root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    /** Inflates the simple_layout layout and binds its views. */
    public static BaseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the root is added to parent below when
        // attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SimpleLayoutBinding(root);
    }
}
