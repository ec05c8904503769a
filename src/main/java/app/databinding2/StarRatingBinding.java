/*
 * Base binding for a row of five StarRadioButton views, stored in the constructor in order from
 * starOne to starFive.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.StarRadioButton;

public abstract class StarRatingBinding extends ViewDataBinding {

    public static final int NONE;

    public final StarRadioButton starOne;

    public final StarRadioButton starTwo;

    public final StarRadioButton starThree;

    public final StarRadioButton starFour;

    public final StarRadioButton starFive;

    static {
        NONE = 0;
    }

    public StarRatingBinding(DataBindingComponent bindingComponent, View root
        , StarRadioButton starOne
        , StarRadioButton starTwo
        , StarRadioButton starThree
        , StarRadioButton starFour
        , StarRadioButton starFive
    ) {
        // Local field count 0: no observed fields.
        super(bindingComponent, root, 0);
        // Stored as passed, in argument order, so the caller fixes which view is which star.
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
    }

}
