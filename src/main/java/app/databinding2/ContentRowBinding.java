/*
 * Base binding for a content row made of a linear layout, an icon and two text views. Its static
 * inflate methods inflate content_row_detail and return a ContentRowDetailBinding, which fills the
 * public final fields from the inflated views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContentRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * The binding component and root come first. titleView and subtitleView share a type, so their
     * order must match the layout.
     */
    public ContentRowBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout rootLayout
        , ElmerioIcons iconView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates the content_row_detail layout and binds its views. */
    public static ContentRowBinding inflate(LayoutInflater inflater) {
        // No parent means the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the parent is used here only to create the layout
        // parameters.
        View root = inflater.inflate(R.layout.content_row_detail, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // Built after the optional attach, so the root is already in its parent when invalidateAll
        // runs.
        return new ContentRowDetailBinding(root);
    }
}
