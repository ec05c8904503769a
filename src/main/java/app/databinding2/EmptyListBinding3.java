/*
 * Abstract binding for a list screen that holds an animation view, empty-state view, recycler
 * view, card, sort view and swipe-to-refresh layout inside a coordinator, all as final fields. It
 * keeps the language words in mWords. Through inflate it returns an EmptyListItemBinding built
 * over an inflated empty_list_item root. setWords is the path by which new words reach the views:
 * it stores them and asks for a full rebind.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyListBinding3 extends ViewDataBinding {
    /**
     * Read by the concrete binding when executeBindings runs; assigning it directly instead of
     * through setWords schedules nothing.
     */
    public com.elmerio.models.LanguageWords mWords;
    public final static int defaultFlags = 0;

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.elmerio.views.EmptyStateView emptyState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.cardview.widget.CardView cardView;
    public final com.elmerio.views.arrangeSort.ArrangeSortView sortView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout;

    public EmptyListBinding3(
        DataBindingComponent bindingComponent,
        View rootView,
        LottieAnimationView animationView,
        CoordinatorLayout coordinator,
        EmptyStateView emptyState,
        RecyclerView recyclerView,
        CardView cardView,
        ArrangeSortView sortView,
        ElmerioSwipeToRefreshLayout refreshLayout)
    {
        // defaultFlags of 0 declares no observable local fields to the superclass.
        super(bindingComponent, rootView, defaultFlags);
            this.animationView = animationView;
            this.coordinator = coordinator;
            this.emptyState = emptyState;
            this.recyclerView = recyclerView;
            this.cardView = cardView;
            this.sortView = sortView;
            this.refreshLayout = refreshLayout;
    }

    public com.elmerio.models.LanguageWords getWords() {
        return mWords;
    }

    /** Sets the words the empty-state text is read from and schedules a rebind. */
    public void setWords(com.elmerio.models.LanguageWords words) {
        mWords = words;
        // On an EmptyListItemBinding, invalidateAll sets dirty bit 2, so a words change also
        // re-runs the Lottie colouring and not just the title text.
        invalidateAll();
    }

    /** Inflates the empty_list_item layout (the brand's products screen) and binds its views. */
    public static EmptyListBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.elmerio.R.layout.empty_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyListItemBinding(root);
    }
}
