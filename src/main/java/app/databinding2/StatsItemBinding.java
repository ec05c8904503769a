/*
 * Holds the views of a statistics row: title, value, subtitle and badge text views and a left and
 * a right icon, each stored once in a final field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class StatsItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ElmerioTextView badgeView;
    public final ElmerioIcons leftIcon;
    public final ElmerioIcons rightIcon;
    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;


    public final ElmerioTextView valueView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first text argument, us, becomes titleView, and the rest map by name.
     * StatsItemBindingImpl must pass its views in exactly this order.
     */
    public StatsItemBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView us, ElmerioIcons left, ElmerioIcons right,
                               ElmerioTextView value, ElmerioTextView subtitle, ElmerioTextView badge
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = us;
        this.leftIcon = left;
        this.rightIcon = right;
        this.valueView = value;
        this.subtitleView = subtitle;
        this.badgeView = badge;
    }

}
