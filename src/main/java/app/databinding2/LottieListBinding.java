package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import i2.b_2;
import i2.f_2;

public abstract class LottieListBinding extends f_2 {

    public static final int LOCAL_FIELD_COUNT;

    public final LottieAnimationView animationView;

    public final RecyclerView recyclerView;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final ConstraintLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LottieListBinding(b_2 bindingComponent, View root, LottieAnimationView animationView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, ConstraintLayout container) {
        super(root, 0, bindingComponent);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}
