/*
 * Holds references to a selectable row's views (an image, icons, a container ConstraintLayout and
 * a RadioButton) for a concrete subclass to supply.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class RadioItemBinding
        extends ViewDataBinding {
    public final ShapeableImageView iconImage;
    public final ElmerioIcons icons;
    public final ConstraintLayout container;
    public final RadioButton radioButton;



    public RadioItemBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView iconImage, ElmerioIcons icons, ConstraintLayout container, RadioButton radioButton) {
        // A DEFAULT_FLAG of 0 tells the base class that this binding tracks no observable fields.
        // Each argument is then stored once in its final field.
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.iconImage = iconImage;
        this.icons = icons;
        this.container = container;
        this.radioButton = radioButton;
    }
    public static final int DEFAULT_FLAG = 0;
}
