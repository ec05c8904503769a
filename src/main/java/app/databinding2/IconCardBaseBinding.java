/*
 * Holds direct references to the views of an icon card: a container, a label, an image view and
 * three icon views. Subclasses map the views and pass them in, and 0 is passed to ViewDataBinding
 * as the count of observed local fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconCardBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ConstraintLayout container;
    public final ElmerioIcons icon;
    public final ImageView imageView;
    public final ElmerioTextView label;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    public IconCardBaseBinding(DataBindingComponent bindingComponent, View v, AppCompatImageView leftIcon, ElmerioIcons icon, AppCompatImageView rightIcon, ImageView imageView, ConstraintLayout container, ElmerioTextView label) {
        // Fields are assigned once here and are final, so every view reference is fixed for the
        // life of the binding.
        super(bindingComponent, v, 0);
        this.leftIcon = leftIcon;
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.imageView = imageView;
        this.container = container;
        this.label = label;
    }
}
