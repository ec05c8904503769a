/*
 * Abstract binding that keeps final references to an offer section's container, header and two
 * RecyclerViews. OfferDetailsBinding is the concrete type that maps these from a layout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeader;

public abstract class OfferSectionBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final OfferHeader header;
    public OfferSectionBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, RecyclerView primaryList, RecyclerView secondaryList, OfferHeader header) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.header = header;
    }

    public static final int DEFAULT_INDEX = 0;
}
