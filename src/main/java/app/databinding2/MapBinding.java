/*
 * Abstract holder for the views of the store_map layout: a frame, two icon views, a MapView, a
 * root layout, a button and two text views. The constructor stores them by position and reports no
 * local fields. The static inflate helpers inflate the layout and return the concrete
 * StoreMapBinding, which maps the views from the root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class MapBinding extends ViewDataBinding {

    public static final int noFlag;

    public final FrameLayout frameView;
    public final ElmerioIcons startIconsView;
    public final ElmerioIcons endIconsView;
    public final MapView mapView;
    public final ConstraintLayout rootLayout;
    public final ElmerioButtonView buttonView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    static {
        noFlag = 0;
    }

    public MapBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameView, ElmerioIcons categoriesRecyclerView, ElmerioIcons productsRecyclerView, MapView backBtn, ConstraintLayout constraint2, ElmerioButtonView btnCartEnabled, ElmerioTextView lblFullName, ElmerioTextView lblCheckout) {
        // Zero local fields: this holder registers no observed values.
        super(dataBindingComponent, view, 0);
        this.frameView = frameView;
        this.startIconsView = categoriesRecyclerView;
        this.endIconsView = productsRecyclerView;
        // The MapView arrives in the backBtn parameter, and categoriesRecyclerView and
        // productsRecyclerView carry the two icon views, so arguments must follow the parameter
        // order, not the names.
        this.mapView = backBtn;
        this.rootLayout = constraint2;
        this.buttonView = btnCartEnabled;
        this.titleView = lblFullName;
        this.subtitleView = lblCheckout;
    }

    /** Inflates the store_map layout and binds its views. */
    public static MapBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because no parent is supplied.
        return inflate(inflater, null, false);
    }

    public static MapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.store_map, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws a NullPointerException.
            parent.addView(root);
        }
        // StoreMapBinding does the view mapping from the inflated root.
        return new StoreMapBinding(root);
    }
}
