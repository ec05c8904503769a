package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for a map screen layout: a map, two icon sets, a button and two text views.
 */
public abstract class MapBinding extends i2.f_2 {

    /**
     * Constant 0, set in the static block.
     */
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

    public MapBinding(i2.b_2 dataBindingComponent, View view, FrameLayout frameView, ElmerioIcons categoriesRecyclerView, ElmerioIcons productsRecyclerView, MapView backBtn, ConstraintLayout constraint2, ElmerioButtonView btnCartEnabled, ElmerioTextView lblFullName, ElmerioTextView lblCheckout) {
        // Zero observed fields are registered for this layout.
        super(view, 0, dataBindingComponent);
        this.frameView = frameView;
        this.startIconsView = categoriesRecyclerView;
        this.endIconsView = productsRecyclerView;
        // The map view goes in through the parameter backBtn, so match views by position, not by
        // parameter name.
        this.mapView = backBtn;
        this.rootLayout = constraint2;
        this.buttonView = btnCartEnabled;
        this.titleView = lblFullName;
        this.subtitleView = lblCheckout;
    }
}
