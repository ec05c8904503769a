package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferDiscountCornerLabelView;

import i2.b_2;
import i2.f_2;

/**
 * Abstract holder for an image, two constraint layouts, a list and a discount corner label. The
 * superclass receives 0.
 */
public abstract class OfferListBinding extends f_2 {

    public static final int NONE = 0;

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout secondConstraintLayout;

    public final RecyclerView recyclerView;

    public final OfferDiscountCornerLabelView discountLabel;

    /**
     * Arguments are stored by position. Swapping the two ConstraintLayout arguments compiles, but
     * binds the wrong views.
     */
    public OfferListBinding(b_2 dataBindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout secondConstraintLayout, RecyclerView recyclerView, OfferDiscountCornerLabelView discountLabel) {
        super(view, 0, dataBindingComponent);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.recyclerView = recyclerView;
        this.discountLabel = discountLabel;
    }
}
