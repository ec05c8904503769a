/*
 * Abstract binding for an order rating row that holds the row's two icon views, divider, title,
 * icon chip and subtitle as final fields, with the rating model in mRating. OrderRatingItemBinding
 * reads mRating in executeBindings to choose its texts and colours.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderRatingBinding2 extends ViewDataBinding {
    /**
     * Plain field with no setter here; changing it schedules nothing until the binding is
     * invalidated.
     */
    public com.elmerio.models.OrderRating mRating;

    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final android.view.View divider;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconTextView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioIcons statusIcon;

    public OrderRatingBinding2(
        DataBindingComponent bindingComponent,
        View rootView,
        ElmerioIcons iconView,
        View divider,
        ElmerioTextView titleView,
        ElmerioTextWithIconView iconTextView,
        ElmerioTextView subtitleView,
        ElmerioIcons statusIcon)
    {
        // A local field count of 0 tells the superclass that the rating is not observed for
        // changes.
        super(bindingComponent, rootView, 0);
            this.iconView = iconView;
            this.divider = divider;
            this.titleView = titleView;
            this.iconTextView = iconTextView;
            this.subtitleView = subtitleView;
            this.statusIcon = statusIcon;
    }
}
