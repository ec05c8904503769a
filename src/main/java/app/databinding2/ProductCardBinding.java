/*
 * Holds the views of a product card: image, root layout, title, rating, subtitle, price, old
 * price, badge and extra text. inflate loads product_details detached, adds it to the parent when
 * asked, and wraps it in ProductDetailsBinding, which maps those views by id. No variables or
 * observed fields are declared here.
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

public abstract class ProductCardBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleText;
    public final ElmerioTextWithIconView ratingView;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView priceText;
    public final ElmerioTextView oldPriceText;
    public final ElmerioTextView badgeText;
    public final ElmerioTextView extraText;
    public ProductCardBinding(DataBindingComponent component, View view
        , ShapeableImageView imageView, ConstraintLayout rootLayout, ElmerioTextView titleText, ElmerioTextWithIconView ratingView, ElmerioTextView subtitleText, ElmerioTextView priceText
        , ElmerioTextView oldPriceText, ElmerioTextView badgeText, ElmerioTextView extraText) {
        // Zero observed local fields, so the superclass registers no change listeners.
        super(component, view, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.ratingView = ratingView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
        this.extraText = extraText;
    }

    /** Inflates the product_details layout and binds its views. */
    public static ProductCardBinding inflate(LayoutInflater inflater) {
        // Builds the layout without attaching it to any parent.
        return inflate(inflater, null, false);
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand only when requested, so the binding
        // is built from the same root in both cases; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductDetailsBinding(root);
    }
}
