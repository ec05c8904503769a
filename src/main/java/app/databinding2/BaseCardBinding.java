/*
 * Holds the views of a card layout as final fields set once by the constructor: a background view,
 * an image, a container, a title, three icon-text rows and a subtitle. The class is abstract and
 * has no inflate method, so a subclass finds the views and passes them in.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseCardBinding extends ViewDataBinding {

    /**
     * Passed to the ViewDataBinding constructor as the count of observable local fields; zero
     * means this binding registers none.
     */
    public static final int DEFAULT_VALUE = 0;

    public final View background;
    public final ShapeableImageView image;
    public final ConstraintLayout container;
    public final ElmerioTextView titleText;
    public final ElmerioTextWithIconView firstIconText;
    public final ElmerioTextWithIconView secondIconText;
    public final ElmerioTextWithIconView thirdIconText;
    public final ElmerioTextView subtitleText;

    /**
     * Each argument is stored as given, so a null view here stays null in the matching field.
     */
    public BaseCardBinding(
            DataBindingComponent component,
            View                root,
            View                background,
            ShapeableImageView  image,
            ConstraintLayout    container,
            ElmerioTextView       titleText,
            ElmerioTextWithIconView firstIconText,
            ElmerioTextWithIconView secondIconText,
            ElmerioTextWithIconView thirdIconText,
            ElmerioTextView       subtitleText) {
        super(component, root, DEFAULT_VALUE);
        this.background       = background;
        this.image            = image;
        this.container        = container;
        this.titleText        = titleText;
        this.firstIconText    = firstIconText;
        this.secondIconText   = secondIconText;
        this.thirdIconText    = thirdIconText;
        this.subtitleText     = subtitleText;
    }

}
