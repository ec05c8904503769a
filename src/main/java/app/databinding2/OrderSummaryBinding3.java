/*
 * Abstract binding for the summary layout that keeps final references to a linear container, a top
 * and a bottom constraint layout, and nine text views. The fields are set once by the constructor.
 * Callers get an instance through inflate, which inflates the layout detached, optionally adds it
 * to a parent and returns a SummaryBinding built from the root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final LinearLayoutCompat container;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ElmerioTextView labelOne;
    public final ElmerioTextView labelTwo;
    public final ElmerioTextView labelThree;
    public final ElmerioTextView labelFour;
    public final ElmerioTextView labelFive;
    public final ElmerioTextView labelSix;
    public final ElmerioTextView labelSeven;
    public final ElmerioTextView labelEight;
    public final ElmerioTextView labelNine;

    static {
        DEFAULT_FLAG = 0;
    }

    public OrderSummaryBinding3(DataBindingComponent component,
                                View root,
                                LinearLayoutCompat container,
                                ConstraintLayout topLayout,
                                ConstraintLayout bottomLayout,
                                ElmerioTextView labelOne,
                                ElmerioTextView labelTwo,
                                ElmerioTextView labelThree,
                                ElmerioTextView labelFour,
                                ElmerioTextView labelFive,
                                ElmerioTextView labelSix,
                                ElmerioTextView labelSeven,
                                ElmerioTextView labelEight,
                                ElmerioTextView labelNine) {
        // 0 observable local fields, so no data object is watched.
        super(component, root, 0);
        this.container = container;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

    /** Inflates the summary layout and binds its views. */
    public static OrderSummaryBinding3 inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, giving a standalone root.
        return inflate(inflater, null, false);
    }

    public static OrderSummaryBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the summary root rather than the parent; the optional
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        // Returned as OrderSummaryBinding3, so callers see only the fields declared here.
        return new SummaryBinding(root);
    }
}
