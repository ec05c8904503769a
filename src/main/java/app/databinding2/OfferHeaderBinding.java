/*
 * Holds typed references to an offer header's time layout, its RecyclerView and the OfferHeader
 * view, set once by a subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.offerComponents.OfferHeader;

/**
 * Holds the views of an offer header.
 */
public abstract class OfferHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout timeLayout;
    public final RecyclerView list;
    public final OfferHeader offer;

    public OfferHeaderBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout timeLayout, RecyclerView list, OfferHeader offer) {
        // Zero observable fields are tracked, so this base never rebinds on a field change.
        super(bindingComponent, root, 0);
        this.timeLayout = timeLayout;
        this.list = list;
        this.offer = offer;
    }
}
