/*
 * Holds references to a row with an image, a separator, and title, subtitle and value texts.
 * Concrete subclasses such as AvatarItemBinding supply these views.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class PriceRowBinding
        extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final View separatorView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView valueView;

    /**
     * The three adjacent ElmerioTextView parameters (subtitle, title and value) are stored by
     * name, so a swap among them still compiles.
     */
    public PriceRowBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView imageView, View separatorView, ElmerioTextView subtitleView, ElmerioTextView titleView, ElmerioTextView valueView) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.imageView = imageView;
        this.separatorView = separatorView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public static final int DEFAULT_FLAG = 0;
}
