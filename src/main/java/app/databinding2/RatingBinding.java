package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.indeterminate.IndeterminateRoundCornerProgressBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract binding for the rating screen, with two included sub-bindings and three variables:
 * rating, submitted state and words.
 */
public abstract class RatingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ElmerioButtonView submitButton;
    public final RatingProductBinding storeRatingInclude;
    /**
     * The product include is given the words, the enabled state and the rating; the store include
     * gets only the words.
     */
    public final OrderRatingBinding4 productRatingInclude;
    public final ElmerioIcons icons;
    public final ConstraintLayout layoutStore;
    public final ConstraintLayout layoutProduct;
    public final IndeterminateRoundCornerProgressBar progressBar;
    public final View divider;
    public final ElmerioTextView titleText;
    public OrderDetailsRating mRating;
    public Boolean mIsSubmitted;
    public LanguageWords mWords;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RatingBinding(DataBindingComponent _bindingComponent, View _root
        , ElmerioButtonView submitButton, RatingProductBinding storeRatingInclude
        , OrderRatingBinding4 productRatingInclude, ElmerioIcons icons
        , ConstraintLayout layoutStore, ConstraintLayout layoutProduct
        , IndeterminateRoundCornerProgressBar progressBar, View divider, ElmerioTextView titleText) {
        // Two observed local fields, unlike the sibling bindings, which pass 0.
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.storeRatingInclude = storeRatingInclude;
        this.productRatingInclude = productRatingInclude;
        this.icons = icons;
        this.layoutStore = layoutStore;
        this.layoutProduct = layoutProduct;
        this.progressBar = progressBar;
        this.divider = divider;
        this.titleText = titleText;
    }
    /**
     * Subclasses must mark the rating dirty and schedule a rebind.
     */
    public abstract void setRating(OrderDetailsRating Rating);

}
