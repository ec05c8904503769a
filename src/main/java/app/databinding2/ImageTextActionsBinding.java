/*
 * Declares the views of an info item, an image with title, subtitle, price and two action views.
 * It offers inflate methods that load the item_info layout and return a concrete binding built
 * from its root. Fields are final and assigned once from constructor parameters, and the base is
 * told that no fields are observed.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ImageTextActionsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout contentLayout;

    public final ElmerioTextWithIconView firstActionView;

    public final ShapeableImageView imageView;

    public final ElmerioTextWithIconView priceText;

    public final ElmerioTextView secondActionView;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView titleText;

    /**
     * Two of these parameters are ElmerioTextWithIconView and two are ElmerioTextView, so swapped
     * positional arguments still compile; keep the order.
     */
    public ImageTextActionsBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView imageView, ConstraintLayout contentLayout,
            ElmerioTextWithIconView firstActionView, ElmerioTextWithIconView priceText,
            ElmerioTextView secondActionView, ElmerioTextView subtitleText, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.firstActionView = firstActionView;
        this.imageView = imageView;
        this.priceText = priceText;
        this.secondActionView = secondActionView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /** Inflates the item_info layout and binds its views. */
    public static ImageTextActionsBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ImageTextActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params while the view stays detached; attachToParent then
        // adds it. A true value with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemInfoBinding(root);
    }
}
