/*
 * Binds the pager_indicator layout: a left icon, a PagerIndicator and two RecyclerViews, one for a
 * grid and one for a linear list. The static inflate methods build the view tree and return a
 * PagerIndicatorBinding made from the root, typed as this base class.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Holds a pager indicator with its grid and linear lists.
 */
public abstract class BaseIndicatorBinding extends ViewDataBinding {
    public final ElmerioIcons leftIndicator;
    public final PagerIndicator pageIndicator;
    public final RecyclerView gridList;
    public final RecyclerView linearList;

    public BaseIndicatorBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons leftIndicator, PagerIndicator pageIndicator, RecyclerView gridList, RecyclerView linearList) {
        // The 0 is the local field count, so ViewDataBinding observes no fields for this binding.
        super(bindingComponent, root, 0);
        this.leftIndicator = leftIndicator;
        this.pageIndicator = pageIndicator;
        this.gridList = gridList;
        this.linearList = linearList;
    }

    /** Inflates the pager_indicator layout and binds its views. */
    public static BaseIndicatorBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach leaves the root without parent layout params.
        return inflate(inflater, null, false);
    }

    public static BaseIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PagerIndicatorBinding(root);
    }
}
