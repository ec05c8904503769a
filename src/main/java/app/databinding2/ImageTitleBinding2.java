/*
 * Abstract binding base holding an image, a title text view and a divider view; the constructor
 * only stores them and tracks no observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTitleBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final View divider;
    public final ShapeableImageView image;
    public final ElmerioTextView title;

    /**
     * Arguments come as image, title, divider, which differs from the field order.
     */
    public ImageTitleBinding2(DataBindingComponent bindingComponent, View root, ShapeableImageView image, ElmerioTextView title, View divider) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.image = image;
        this.title = title;
    }
}
