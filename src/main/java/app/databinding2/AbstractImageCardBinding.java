/*
 * Holds the four views of an image card for a data binding: a shapeable image, an AppCompat badge
 * image, a plain image and a constraint layout. The constructor stores them in final fields and
 * tells ViewDataBinding there are no observed local fields. Subclasses such as
 * ImageCardBindingImpl find the views and do the binding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractImageCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView badgeImage;

    public final ConstraintLayout cardLayout;
    public final ImageView placeholderImage;

    public final com.google.android.material.imageview.ShapeableImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are matched by position. ShapeableImageView is itself an ImageView, so swapping the
     * first and third view arguments still compiles but exchanges imageView and placeholderImage.
     */
    public AbstractImageCardBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView imageView, AppCompatImageView appCompatImageView,
                                       ImageView imageView2, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.badgeImage = appCompatImageView;
        this.placeholderImage = imageView2;
        this.cardLayout = constraintLayout;
    }

}
