package app.databinding2;

import android.view.View;

import com.elmerio.views.StarRadioButton;
import i2.b_2;
import i2.f_2;

/**
 * Abstract binding for five star buttons; each star is stored in its own field.
 */
public abstract class StarRatingBinding extends f_2 {

    public static final int NONE;

    public final StarRadioButton starOne;

    public final StarRadioButton starTwo;

    public final StarRadioButton starThree;

    public final StarRadioButton starFour;

    public final StarRadioButton starFive;

    static {
        NONE = 0;
    }

    public StarRatingBinding(b_2 bindingComponent, View root
        , StarRadioButton starOne
        , StarRadioButton starTwo
        , StarRadioButton starThree
        , StarRadioButton starFour
        , StarRadioButton starFive
    ) {
        // The stars are stored in the order given; nothing checks that they differ or are not
        // null.
        super(root, 0, bindingComponent);
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
    }

}
