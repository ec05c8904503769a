/*
 * Declares an image view, a title and a subtitle of one layout as final fields set once in the
 * constructor; subclasses locate the views and pass them up.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTitleBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ShapeableImageView imageView;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView titleText;

    /**
     * The subtitle comes before the title and both share a type, so swapped positional arguments
     * still compile. Keep this order.
     */
    public ImageTitleBaseBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView imageView, ElmerioTextView subtitleText, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
