package app.databinding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Only the views are held here. Subclasses own the dirty flags and the binding logic.
 */
public abstract class RadioItemBinding
        extends i2.f_2 {
    public final ShapeableImageView iconImage;
    public final ElmerioIcons icons;
    public final ConstraintLayout container;
    public final RadioButton radioButton;



    /**
     * Arguments are stored in the same order as the parameters.
     */
    public RadioItemBinding(i2.b_2 _bindingComponent, View _root, ShapeableImageView iconImage, ElmerioIcons icons, ConstraintLayout container, RadioButton radioButton) {
        super(_root, DEFAULT_FLAG, _bindingComponent);
        this.iconImage = iconImage;
        this.icons = icons;
        this.container = container;
        this.radioButton = radioButton;
    }
    public static final int DEFAULT_FLAG = 0;
}
