/*
 * Abstract binding for a summary layout. It stores a container, a RecyclerView, four text views
 * and an icon-with-text action view. Every reference is final and assigned once in the
 * constructor, so a subclass must resolve all of these views before it calls super. The class
 * itself inflates nothing and binds no values.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseSummaryBinding extends ViewDataBinding {
    public static final int defaultId;
    /**
     * This root field holds the ConstraintLayout argument. It is kept separately from the view
     * handed to ViewDataBinding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.elmerio.views.widgets.ElmerioTextView headerText;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleText;
    public final com.elmerio.views.widgets.ElmerioTextView priceText;
    public final com.elmerio.views.widgets.ElmerioTextView totalText;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView actionIcon;

    static {
        defaultId = 0;
    }

    public BaseSummaryBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout root, RecyclerView list, ElmerioTextView headerText, ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView totalText, ElmerioTextWithIconView actionIcon) {
        super(bindingComponent, view, 0);
        this.root = root;
        this.list = list;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.actionIcon = actionIcon;
    }
}
