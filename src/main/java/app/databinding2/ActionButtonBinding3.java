/*
 * Abstract data-binding base for an action row that holds a button, an image and three text views,
 * plus a languageWords variable for subclasses to read when they bind. It only stores the views
 * handed to its constructor; PriceQuoteBinding locates them with mapBindings and fills their text
 * from languageWords.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ActionButtonBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ElmerioButtonView actionButton;
    public final ElmerioTextView descriptionText;
    public final ShapeableImageView image;
    public final ElmerioTextView priceText;
    public final ElmerioTextView titleText;
    // variables
    public LanguageWords languageWords;

    /**
     * Arguments arrive as button, title, image, description, price, which is the order in which
     * PriceQuoteBinding passes binding slots 5 to 9.
     */
    public ActionButtonBinding3(DataBindingComponent bindingComponent, View root, ElmerioButtonView actionButton, ElmerioTextView titleText, ShapeableImageView image, ElmerioTextView descriptionText, ElmerioTextView priceText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.image = image;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
