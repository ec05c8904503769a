package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * This base only holds the bound views. Subclasses own the dirty flags and the binding logic.
 */
public abstract class PriceRowBinding
        extends i2.f_2 {
    public final AppCompatImageView imageView;
    public final View separatorView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView valueView;

    public PriceRowBinding(i2.b_2 _bindingComponent, View _root, AppCompatImageView imageView, View separatorView, ElmerioTextView subtitleView, ElmerioTextView titleView, ElmerioTextView valueView) {
        // The flag of 0 is passed to the base as the default.
        super(_root, DEFAULT_FLAG, _bindingComponent);
        this.imageView = imageView;
        this.separatorView = separatorView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public static final int DEFAULT_FLAG = 0;
}
