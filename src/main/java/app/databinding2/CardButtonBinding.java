package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import binding.BaseDataBinding;
import binding.BindingComponent;

/**
 * Base binding holding the button, image and two text views; subclasses do the binding.
 */
public abstract class CardButtonBinding extends BaseDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        // Always 0; this class never reads it.
        DEFAULT_VALUE = 0;
    }

    // views
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    public CardButtonBinding(BindingComponent bindingComponent, View root
        , ElmerioButtonView button
        , ShapeableImageView imageView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        // Zero observed fields, so no listeners are registered for this layout.
        super(root, 0, bindingComponent);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
