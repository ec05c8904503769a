/*
 * Abstract binding holder for the rating_breakdown layout, keeping the breakdown view, root
 * constraint layout, list, average and count text views and a divider. Its inflate methods build a
 * RatingBreakdownBinding from the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractRatingBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView countTextView;
    public static final int layoutId = 0;
    public final View dividerView;
    public final RatingBreakdownView ratingBreakdownView;
    public final ElmerioTextView averageTextView;

    /**
     * Arguments map one-to-one onto fields, with the RecyclerView stored as listView and the
     * ConstraintLayout as rootLayout.
     */
    public AbstractRatingBinding(DataBindingComponent bindingComponent, View view, RatingBreakdownView ratingBreakdownView, ConstraintLayout constraintLayout, RecyclerView recyclerView, ElmerioTextView averageTextView, ElmerioTextView countTextView, View dividerView) {
        super(bindingComponent, view, 0);
        this.ratingBreakdownView = ratingBreakdownView;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.averageTextView = averageTextView;
        this.countTextView = countTextView;
        this.dividerView = dividerView;
    }

    /** Inflates the rating_breakdown layout and binds its views. */
    public static AbstractRatingBinding inflate(LayoutInflater inflater) {
        // The single-argument form passes a null parent and false, so the root is never attached.
        return inflate(inflater, null, false);
    }

    public static AbstractRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here; the attach step below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rating_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RatingBreakdownBinding(root);
    }
}
