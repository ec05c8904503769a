/*
 * Gives typed access to a map card's views: the CardView, a MapView, the address and icon texts,
 * and a title and subtitle. The static inflate methods load map_card and return a MapCardBinding,
 * a subtype whose code fills these fields. Callers keep this abstract type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.gms.maps.MapView;

/**
 * Holds a map card: the card, its map, texts and icon.
 */
public abstract class ItemMapBinding extends ViewDataBinding {
    public final CardView mapCard;
    /**
     * A Google Maps MapView renders only when its owner forwards lifecycle calls such as onCreate
     * and onResume to it.
     */
    public final MapView mapView;
    public final ElmerioTextWithIconView addressText;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextWithIconView cardIcon;

    public ItemMapBinding(DataBindingComponent bindingComponent, View root, CardView mapCard, MapView mapView, ElmerioTextWithIconView addressText, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextWithIconView cardIcon) {
        // Zero observable fields are registered, so this base never rebinds on a field change.
        super(bindingComponent, root, 0);
        this.mapCard = mapCard;
        this.mapView = mapView;
        this.addressText = addressText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardIcon = cardIcon;
    }

    /** Inflates the map_card layout and binds its views. */
    public static ItemMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ItemMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MapCardBinding(root);
    }
}
