/*
 * Declares the binding for a product rating row. It holds the root and content layouts, a comment
 * input, an icon view, a product image, a nested image binding, a tag list, a divider, a
 * SimpleRatingBar and five text views. The constructor only stores these references and reserves
 * one observable-field slot. A subclass supplies the two abstract setters, which carry the rating
 * model and the language strings into the views.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RatingProductBinding extends ViewDataBinding {
    /**
     * Public state that setRatingProduct is declared to supply.
     */
    public OrderDetailsRating.RatingProductModel ratingProduct;
    public LanguageWords words;

    public final ConstraintLayout rootLayout;
    public final ElmerioEditText commentInput;

    public final ElmerioIcons icons;

    public final ShapeableImageView productImage;

    public final ConstraintLayout productContainer;
    public final ConstraintLayout ratingContainer;
    /**
     * A nested binding, not a view. ImageCardBinding in this package extends
     * CellUploadImageBinding, so an instance of it can fill this slot.
     */
    public final CellUploadImageBinding ratingBlock;
    public final ConstraintLayout contentLayout;

    public final RecyclerView tagsList;
    public final View divider;

    public final SimpleRatingBar ratingBar;

    public final ElmerioTextView titleText;

    public final ElmerioTextView nameText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView quantityText;

    public final ElmerioTextView dateText;

    public RatingProductBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout rootLayout, ElmerioEditText commentInput, ElmerioIcons icons, ShapeableImageView productImage, ConstraintLayout productContainer, ConstraintLayout ratingContainer, CellUploadImageBinding ratingBlock, ConstraintLayout contentLayout, RecyclerView tagsList, View divider, SimpleRatingBar ratingBar, ElmerioTextView titleText, ElmerioTextView nameText, ElmerioTextView priceText, ElmerioTextView quantityText, ElmerioTextView dateText) {
        // One local observable field, so the base class keeps one listener slot for this binding.
        super(dataBindingComponent, view, 1);
        this.rootLayout = rootLayout;
        this.commentInput = commentInput;
        this.icons = icons;
        this.productImage = productImage;
        this.productContainer = productContainer;
        this.ratingContainer = ratingContainer;
        this.ratingBlock = ratingBlock;
        this.contentLayout = contentLayout;
        this.tagsList = tagsList;
        this.divider = divider;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.dateText = dateText;
    }

    /**
     * Implemented by a subclass to store the rating model and trigger its rebind.
     */
    public abstract void setRatingProduct(OrderDetailsRating.RatingProductModel ratingProductModel);

    /**
     * Implemented by a subclass to store the language strings used by its expressions.
     */
    public abstract void setWords(LanguageWords words);
}
