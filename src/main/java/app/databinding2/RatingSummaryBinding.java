/*
 * Holds the views of a rating summary: a rating bar, an average, a count and a title label, and
 * for each of one to five a label, a rounded progress bar and a percentage label, plus a root
 * view, a separator and a constraint layout. The constructor stores every view in a final field.
 * Static inflate helpers create the concrete RatingSummaryBinding2 over a freshly inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RatingSummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout ratingLayout;
    public final RoundCornerProgressBar progressBarFive;
    public final RoundCornerProgressBar progressBarFour;
    public final RoundCornerProgressBar progressBarOne;
    public final RoundCornerProgressBar progressBarThree;
    public final RoundCornerProgressBar progressBarTwo;
    public final SimpleRatingBar ratingBar;
    public final View rootView;
    public final View separatorView;

    public final ElmerioTextView averageLabel;

    public final ElmerioTextView countLabel;
    public final ElmerioTextView labelFive;
    public final ElmerioTextView labelFour;
    public final ElmerioTextView labelOne;
    public final ElmerioTextView labelThree;
    public final ElmerioTextView labelTwo;
    public final ElmerioTextView percentFive;
    public final ElmerioTextView percentFour;
    public final ElmerioTextView percentOne;

    public final ElmerioTextView percentThree;

    public final ElmerioTextView percentTwo;
    public final ElmerioTextView titleLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order differs by group. Progress bars run five down to one and labels run five down
     * to one, but percentages run one up to five. Each is assigned to the field with the same
     * number, so callers must follow this order exactly.
     */
    public RatingSummaryBinding(DataBindingComponent _bindingComponent, View _root, View view0, ConstraintLayout constraintLayout,
                                   RoundCornerProgressBar bar5, RoundCornerProgressBar bar4, RoundCornerProgressBar bar3,
                                   RoundCornerProgressBar bar2, RoundCornerProgressBar bar1, SimpleRatingBar ratingBar,
                                   View view1, ElmerioTextView five, ElmerioTextView four, ElmerioTextView three,
                                   ElmerioTextView two, ElmerioTextView one, ElmerioTextView percentOne, ElmerioTextView percentTwo,
                                   ElmerioTextView percentThree, ElmerioTextView percentFour, ElmerioTextView percentFive,
                                   ElmerioTextView average, ElmerioTextView count, ElmerioTextView title
    ) {
        super(_bindingComponent, _root, 0);
        // view0 becomes rootView, and view1, given after ratingBar, becomes separatorView.
        this.rootView = view0;
        this.ratingLayout = constraintLayout;
        this.progressBarFive = bar5;
        this.progressBarFour = bar4;
        this.progressBarThree = bar3;
        this.progressBarTwo = bar2;
        this.progressBarOne = bar1;
        this.ratingBar = ratingBar;
        this.separatorView = view1;
        this.labelFive = five;
        this.labelFour = four;
        this.labelThree = three;
        this.labelTwo = two;
        this.labelOne = one;
        this.percentFive = percentFive;
        this.percentFour = percentFour;
        this.percentThree = percentThree;
        this.percentTwo = percentTwo;
        this.percentOne = percentOne;
        this.averageLabel = average;
        this.countLabel = count;
        this.titleLabel = title;
    }

    /** Inflates the rating_summary2 layout and binds its views. */
    public static RatingSummaryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static RatingSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated layout root, not the parent, is returned. The
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.rating_summary2, parent, false);
        // A true flag needs a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // RatingSummaryBinding2 must be a subtype of this class for this return to compile.
        return new RatingSummaryBinding2(root);
    }
}
