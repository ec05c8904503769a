/*
 * Abstract binding holder that stores an image view plus title and subtitle text views passed to
 * its constructor; it tracks no observable fields and offers no inflate method.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleView;
    public static final int layoutId = 0;
    public final ElmerioTextView subtitleView;

    public AbstractImageTextBinding(DataBindingComponent bindingComponent, View view, ShapeableImageView shapeableImageView, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        // A local field count of zero tells ViewDataBinding there is nothing to observe.
        super(bindingComponent, view, 0);
        this.imageView = shapeableImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
