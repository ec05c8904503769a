package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base holder for an action button with a title, subtitle and detail text.
 */
public abstract class ButtonTextsBinding extends ViewDataBinding {
    /**
     * Read by subclasses when binding; not observed.
     */
    public com.elmerio.models.LanguageWords mWords;
    public final static int defaultFlags = 0;

    public final com.elmerio.views.widgets.ElmerioButtonView actionButton;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView detailView;

    /**
     * The binding component is the last argument here, so callers must pass it in that order.
     */
    public ButtonTextsBinding(
        View rootView,
        ElmerioButtonView actionButton,
        ElmerioTextView titleView,
        ElmerioTextView subtitleView,
        ElmerioTextView detailView,
        DataBindingComponent bindingComponent)
    {
        super(rootView, defaultFlags, bindingComponent);
            this.actionButton = actionButton;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.detailView = detailView;
    }
}
