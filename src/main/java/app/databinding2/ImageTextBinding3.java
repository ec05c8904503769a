package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import binding.BaseBinding;
import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base type holding the two views found in the layout; subclasses supply the dirty-flag handling.
 */
public abstract class ImageTextBinding3 extends BaseBinding {

    public final AppCompatImageView imageView;
    public final ElmerioTextView titleView;

    public ImageTextBinding3(BindingComponent component,
                             View root,
                             AppCompatImageView imageView,
                             ElmerioTextView titleView) {
        // Zero here is the count of observable fields this binding tracks; none are observed.
        super(root, 0, component);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
