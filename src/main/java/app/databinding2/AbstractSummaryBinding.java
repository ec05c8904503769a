package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding for a summary row that holds a title, icon, subtitle and price view. The subclass
 * decides which views fill each slot.
 */
public abstract class AbstractSummaryBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ElmerioIcons iconView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;

    public AbstractSummaryBinding(DataBindingComponent bindingComponent, View view, ElmerioTextView titleView, ElmerioIcons iconView, ElmerioTextView subtitleView, ElmerioTextView priceView) {
        // The 0 passed here is the number of observable fields this binding tracks.
        super(view, 0, bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
