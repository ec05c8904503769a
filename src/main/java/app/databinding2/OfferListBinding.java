/*
 * Declares a binding for an offer layout made of an image, two ConstraintLayouts, a RecyclerView
 * and a discount corner label, kept as final fields for subclasses.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferDiscountCornerLabelView;

public abstract class OfferListBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout secondConstraintLayout;

    public final RecyclerView recyclerView;

    public final OfferDiscountCornerLabelView discountLabel;

    public OfferListBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout secondConstraintLayout, RecyclerView recyclerView, OfferDiscountCornerLabelView discountLabel) {
        // Passes 0 observed fields to the ViewDataBinding base and stores the five views exactly
        // as given. The two ConstraintLayouts share a type, so swapping them at a call site still
        // compiles.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.recyclerView = recyclerView;
        this.discountLabel = discountLabel;
    }
}
