/*
 * Holds a list screen with a Lottie animation view, a list, a refresh layout and a container, and
 * creates it. inflate builds the lottie_refresh_list layout unattached, adds it to the parent when
 * asked, and returns a LottieRefreshListBinding. That class must be a subtype of this one for the
 * return to compile.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class LottieListBinding extends ViewDataBinding {

    /**
     * Zero observable fields, matching the base constructor's count.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final LottieAnimationView animationView;

    public final RecyclerView recyclerView;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final ConstraintLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LottieListBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animationView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    /** Inflates the lottie_refresh_list layout and binds its views. */
    public static LottieListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls addView on the parent when attachToParent is true, so a null parent is only allowed
     * with false, which is what the one-argument overload passes.
     */
    public static LottieListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LottieRefreshListBinding(root);
    }
}
