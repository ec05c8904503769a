/*
 * Holds a button, the root constraint layout and a map view as public fields. inflate loads
 * map_view detached, adds it to the parent when asked, and returns a MapViewBinding for the root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class MapButtonBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ElmerioButtonView button;
    public final ConstraintLayout rootLayout;
    public final MapView mapView;
    public MapButtonBinding(DataBindingComponent component, View view
        , ElmerioButtonView button, ConstraintLayout rootLayout, MapView mapView) {
        // Zero observed local fields, so no field-change listeners exist.
        super(component, view, 0);
        this.button = button;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
    }

    /** Inflates the map_view layout and binds its views. */
    public static MapButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added by hand only when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MapViewBinding(root);
    }
}
