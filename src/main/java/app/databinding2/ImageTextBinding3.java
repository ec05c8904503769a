/*
 * Abstract base holding final references to an image view and a text view, assigned once in the
 * constructor; the 0 local-field count means it watches no data objects.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final ElmerioTextView titleView;

    public ImageTextBinding3(DataBindingComponent component,
                             View root,
                             AppCompatImageView imageView,
                             ElmerioTextView titleView) {
        super(component, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
