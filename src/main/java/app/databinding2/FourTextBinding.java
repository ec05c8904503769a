package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds references to four text views only; nothing is bound.
 */
public abstract class FourTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView statusText;

    public FourTextBinding(DataBindingComponent dataBindingComponent, View view, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView statusText) {
        // Zero observable slots.
        super(view, 0, dataBindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    static {
        // Always 0.
        LAYOUT_ID = 0;
    }
}
