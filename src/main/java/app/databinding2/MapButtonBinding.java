package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

import bindingruntime.BaseBinding;
import bindingruntime.BindingComponent;

public abstract class MapButtonBinding extends BaseBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ElmerioButtonView button;
    public final ConstraintLayout rootLayout;
    public final MapView mapView;
    public MapButtonBinding(BindingComponent component, View view
        , ElmerioButtonView button, ConstraintLayout rootLayout, MapView mapView) {
        super(view, 0, component);
        this.button = button;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
    }
}
