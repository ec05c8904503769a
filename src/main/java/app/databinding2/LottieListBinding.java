package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;


public abstract class LottieListBinding extends ViewDataBinding {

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
}
