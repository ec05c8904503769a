/*
 * Declares the binding for the rating details screen. It holds two bound values, the order rating
 * and the language words, along with the four rating cell bindings and the screen's layouts,
 * lists, labels and stepper views. Both inflate methods inflate the rating_details layout and
 * return a RatingDetailsBinding built from its root. That subclass's executeBindings reads rating
 * and languageWords and pushes them into the four cells.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.indeterminate.IndeterminateRoundCornerProgressBar;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.ReviewSupportLinksView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class AbstractRatingDetailsBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Read by RatingDetailsBinding.executeBindings whenever its words mask 0x60 matches, then
     * passed to all four cells and used for the empty state title. Assigning this field directly
     * sets no dirty bit. It therefore takes effect on the next pass that covers that mask, such as
     * one after invalidateAll.
     */
    public LanguageWords languageWords;

    /**
     * Written by setRating in RatingDetailsBinding, which also sets bit 0x10 so the next pass
     * hands it to all four cells. A null value is passed on as it is.
     */
    public OrderDetailsRating rating;

    /**
     * The four cells form two pairs: ratingCell with ratedCell, and secondRatingCell with
     * secondRatedCell. A full rebind sets the first pair to false and the second pair to true.
     */
    public final OrderRatingBindingBase ratingCell;

    public final OrderRatingBinding4 ratedCell;

    public final OrderRatingBindingBase secondRatingCell;

    public final OrderRatingBinding4 secondRatedCell;

    public final ConstraintLayout constraintLayout;

    public final NewEmptyStateView emptyStateView;

    public final ConstraintLayout secondConstraintLayout;

    public final ReviewSupportLinksView supportLinksView;

    public final ConstraintLayout thirdConstraintLayout;

    public final ConstraintLayout fourthConstraintLayout;

    public final MotionLayout motionLayout;

    public final MotionLayout secondMotionLayout;

    public final IndeterminateRoundCornerProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    public final ElmerioTextWithIconView textWithIconView;

    public final ElmerioTextWithIconView secondTextWithIconView;

    public final ElmerioTextWithIconView thirdTextWithIconView;

    public final ElmerioTextWithIconView fourthTextWithIconView;

    public final StepperView stepperView;

    public final StepperView secondStepperView;

    public AbstractRatingDetailsBinding(DataBindingComponent dataBindingComponent, View view, OrderRatingBindingBase ratingCell, OrderRatingBinding4 ratedCell, OrderRatingBindingBase secondRatingCell, OrderRatingBinding4 secondRatedCell, ConstraintLayout constraintLayout, NewEmptyStateView emptyStateView, ConstraintLayout secondConstraintLayout, ReviewSupportLinksView supportLinksView, ConstraintLayout thirdConstraintLayout, ConstraintLayout fourthConstraintLayout, MotionLayout motionLayout, MotionLayout secondMotionLayout, IndeterminateRoundCornerProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView, ElmerioTextWithIconView textWithIconView, ElmerioTextWithIconView secondTextWithIconView, ElmerioTextWithIconView thirdTextWithIconView, ElmerioTextWithIconView fourthTextWithIconView, StepperView stepperView, StepperView secondStepperView) {
        // Passes 4 as the count of observed fields that the ViewDataBinding base tracks; the other
        // base bindings here pass 0.
        super(dataBindingComponent, view, 4);
        this.ratingCell = ratingCell;
        this.ratedCell = ratedCell;
        this.secondRatingCell = secondRatingCell;
        this.secondRatedCell = secondRatedCell;
        this.constraintLayout = constraintLayout;
        this.emptyStateView = emptyStateView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.supportLinksView = supportLinksView;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.motionLayout = motionLayout;
        this.secondMotionLayout = secondMotionLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.textWithIconView = textWithIconView;
        this.secondTextWithIconView = secondTextWithIconView;
        this.thirdTextWithIconView = thirdTextWithIconView;
        this.fourthTextWithIconView = fourthTextWithIconView;
        this.stepperView = stepperView;
        this.secondStepperView = secondStepperView;
    }

    /**
     * Implemented by RatingDetailsBinding, which stores the value, sets a dirty bit and schedules
     * a rebind.
     */
    public abstract void setRating(OrderDetailsRating orderDetailsRating);

    /** Inflates the rating_details layout and binds its views. */
    public static AbstractRatingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a given parent only supplies layout params. The root is added
     * to parent only when attachToParent is true, and the binding is built from the root in either
     * case.
     */
    public static AbstractRatingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RatingDetailsBinding(root);
    }
}
