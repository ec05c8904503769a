/*
 * Holds direct references to the views of the empty_state layout: an animation, a root layout, an
 * item list with its refresh layout, and an empty-state view. The static inflate builds the tree
 * and wraps it in EmptyStateBinding, which is returned as this type. Passing 0 to ViewDataBinding
 * declares no observed local fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;
    public final NewEmptyStateView emptyStateView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public EmptyStateBaseBinding(DataBindingComponent bindingComponent, View v, LottieAnimationView animationView, ConstraintLayout rootLayout, RecyclerView itemList, ElmerioSwipeToRefreshLayout refreshLayout, NewEmptyStateView emptyStateView) {
        super(bindingComponent, v, 0);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyStateView = emptyStateView;
    }

    /** Inflates the empty_state layout (a list with its refresh layout, animation and empty state) and binds its views. */
    public static EmptyStateBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from the
        // parent and still returns the root itself. Attachment, when asked for, is done by addView
        // right after, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // EmptyStateBinding fills the fields from the inflated root.
        return new EmptyStateBinding(root);
    }
}
