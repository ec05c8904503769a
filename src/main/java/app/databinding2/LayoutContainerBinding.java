/*
 * Holds the single ConstraintLayout of the single_image layout. The static inflate methods create
 * the layout and wrap it in SingleImageBinding, which does the view mapping. The one-argument form
 * leaves the new view detached.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutContainerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public LayoutContainerBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Inflates the single_image layout and binds its views. */
    public static LayoutContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static LayoutContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Built on root whether or not it was attached.
        return new SingleImageBinding(root);
    }
}
