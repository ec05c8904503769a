/*
 * Abstract binding base for an order-rating row: a container, a comment input, an image, a
 * SimpleRatingBar and three text views, plus variables for an OrderDetailsRating, a Boolean state
 * and LanguageWords. The three setters are abstract, so storing those values and triggering a
 * rebind is left to a subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderRatingBinding4 extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final ElmerioEditText commentInput;
    public final ShapeableImageView image;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextView dateText;
    public final ElmerioTextView titleText;
    public final ElmerioTextView statusText;
    // variables
    public OrderDetailsRating orderDetailsRating;
    public Boolean state;
    public LanguageWords languageWords;

    public abstract void setState(Boolean orderStatusChange);

    public abstract void setLanguageWords(LanguageWords languages);

    public abstract void setOrderDetailsRating(OrderDetailsRating rating);

    public OrderRatingBinding4(DataBindingComponent bindingComponent, View root, ConstraintLayout container, ElmerioEditText commentInput, ShapeableImageView image, SimpleRatingBar ratingBar, ElmerioTextView title, ElmerioTextView dateText, ElmerioTextView titleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.commentInput = commentInput;
        this.image = image;
        this.ratingBar = ratingBar;
        // Arguments shift against the field names: the parameter title is stored in dateText,
        // dateText in titleText and titleText in statusText, so a caller passes the views in that
        // order.
        this.dateText = title;
        this.titleText = dateText;
        this.statusText = titleText;
    }
}
