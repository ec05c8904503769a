/*
 * Abstract data-binding base for a checkout-style layout. It keeps final references to fourteen
 * views: five ConstraintLayout containers, a RecyclerView, a shapeable image view and seven text
 * views. A subclass finds the views and passes them in once. After construction the fields are
 * read-only handles for whatever code fills the screen.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseCheckoutBinding extends ViewDataBinding {

    /**
     * This is set in the static initializer instead of at its declaration, so it is not a
     * compile-time constant and each read goes through the class.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout layoutTop;

    public final ConstraintLayout layoutBottom;

    public final ShapeableImageView imageView;

    public final ConstraintLayout layoutMiddle;

    public final RecyclerView recyclerView;

    public final ConstraintLayout layoutLeft;

    public final ConstraintLayout layoutRight;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView labelText;

    public final ElmerioTextWithIconView textWithIcon;

    public final ElmerioTextView valueText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The arguments are stored one to one in the matching fields. There is no null check, so a
     * view missing from the layout shows up only when its field is first used.
     */
    public BaseCheckoutBinding(DataBindingComponent bindingComponent, View root,
                               ConstraintLayout layoutTop,
                               ConstraintLayout layoutBottom,
                               ShapeableImageView imageView,
                               ConstraintLayout layoutMiddle,
                               RecyclerView recyclerView,
                               ConstraintLayout layoutLeft,
                               ConstraintLayout layoutRight,
                               ElmerioTextView titleText,
                               ElmerioTextView subtitleText,
                               ElmerioTextView labelText,
                               ElmerioTextWithIconView textWithIcon,
                               ElmerioTextView valueText,
                               ElmerioTextView priceText,
                               ElmerioTextView footerText) {
        // A local field count of 0 means no observable objects are registered, so no change
        // notifications can reach this binding.
        super(bindingComponent, root, 0);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.imageView = imageView;
        this.layoutMiddle = layoutMiddle;
        this.recyclerView = recyclerView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.textWithIcon = textWithIcon;
        this.valueText = valueText;
        this.priceText = priceText;
        this.footerText = footerText;
    }
}
