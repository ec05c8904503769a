/*
 * Declares the shape of an order-rating cell binding: eleven views of the cell, kept as final
 * fields, and three bound variables. A concrete subclass finds the views in the inflated root and
 * passes them to the constructor. The subclass also implements the three abstract setters. This
 * base holds no logic of its own, so storing the rating, the words and the rated flag and writing
 * them into the views is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Holds the views of an order rating cell and its three variables: the rating, the words and
 * whether the order was rated.
 */
public abstract class OrderRatingBindingBase extends ViewDataBinding {
    public final ShapeableImageView ivLogo;
    public final ConstraintLayout clRatingContainer;
    public final ConstraintLayout clFeedbackContainer;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextWithIconView llCompanyName;
    public final ElmerioTextView tvCompanyTwo;
    public final ElmerioTextWithIconView tvFeedbackContent;
    public final ElmerioTextWithIconView tvFeedbackContentTwo;
    public final ElmerioTextView tvCompanyName;
    public final ElmerioTextView tvRatingTitleTwo;
    public final View viewVerticalDivider;
    public OrderDetailsRating mRating;
    public LanguageWords mWords;
    /**
     * Boxed, so besides true and false it can hold null, which is its value until something
     * assigns it.
     */
    public Boolean mRated;

    /**
     * Several parameters share a type (three ElmerioTextViews and three ElmerioTextWithIconViews),
     * so a caller that swaps two of them still compiles; only the position links a view to its
     * field.
     */
    public OrderRatingBindingBase(DataBindingComponent bindingComponent, View _root, ShapeableImageView ivLogo,
            ConstraintLayout clRatingContainer, ConstraintLayout clFeedbackContainer, SimpleRatingBar ratingBar,
            ElmerioTextWithIconView llCompanyName, ElmerioTextView tvCompanyTwo, ElmerioTextWithIconView tvFeedbackContent,
            ElmerioTextWithIconView tvFeedbackContentTwo, ElmerioTextView tvCompanyName, ElmerioTextView tvRatingTitleTwo,
            View viewVerticalDivider) {
        // The last argument is the number of observable local fields; zero means the base
        // registers no field listeners for this binding.
        super(bindingComponent, _root, 0);
        this.ivLogo = ivLogo;
        this.clRatingContainer = clRatingContainer;
        this.clFeedbackContainer = clFeedbackContainer;
        this.ratingBar = ratingBar;
        this.llCompanyName = llCompanyName;
        this.tvCompanyTwo = tvCompanyTwo;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvFeedbackContentTwo = tvFeedbackContentTwo;
        this.tvCompanyName = tvCompanyName;
        this.tvRatingTitleTwo = tvRatingTitleTwo;
        this.viewVerticalDivider = viewVerticalDivider;
    }

    public abstract void setRating(OrderDetailsRating rating);

    public abstract void setWords(LanguageWords words);

    public abstract void setRated(Boolean rated);
}
