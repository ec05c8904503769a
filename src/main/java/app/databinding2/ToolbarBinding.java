/*
 * Base binding for a toolbar screen with two icon views, an image, a Toolbar, a content layout and
 * a title, exposed as public final fields. Its static inflate methods inflate toolbar_fragment and
 * return a ToolbarFragmentBinding, which fills these fields from the inflated views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final com.elmerio.views.widgets.ElmerioIcons secondIconView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout contentLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    /**
     * The two ElmerioIcons parameters are adjacent and share a type, so swapping them still compiles
     * but mixes up the views.
     */
    public ToolbarBinding(DataBindingComponent bindingComponent, View root
        , ElmerioIcons iconView
        , ElmerioIcons secondIconView
        , AppCompatImageView imageView
        , Toolbar toolbar
        , LinearLayout contentLayout
        , ElmerioTextView titleView
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        // The fields are assigned in parameter order, so the first ElmerioIcons argument always
        // becomes iconView.
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    /** Inflates the toolbar_fragment layout and binds its views. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_fragment, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // Built after the optional attach, so the root is already in its parent when the
        // constructor runs invalidateAll.
        return new ToolbarFragmentBinding(root);
    }
}
