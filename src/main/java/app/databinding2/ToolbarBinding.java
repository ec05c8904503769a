package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import binding.BaseDataBinding;
import binding.BindingComponent;

/**
 * Base binding for a toolbar with two icons, an image, a content layout and a title.
 */
public abstract class ToolbarBinding extends BaseDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        // Always 0; this class never reads it.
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
    public ToolbarBinding(BindingComponent bindingComponent, View root
        , ElmerioIcons iconView
        , ElmerioIcons secondIconView
        , AppCompatImageView imageView
        , Toolbar toolbar
        , LinearLayout contentLayout
        , ElmerioTextView titleView
    ) {
        // Zero observed fields; the views are only styled through executeBindings.
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

}
