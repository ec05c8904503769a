/*
 * Abstract binding that keeps final references to the views of a card item: the card, an icon, a
 * shapeable image, a container and a text. Subclasses supply the views and any binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class MaterialCardItemBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ElmerioIcons icon;
    public final ShapeableImageView image;
    public final ConstraintLayout container;
    public final ElmerioTextView text;
    public MaterialCardItemBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView card, ElmerioIcons icon, ShapeableImageView image, ConstraintLayout container, ElmerioTextView text) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.icon = icon;
        this.image = image;
        this.container = container;
        this.text = text;
    }

    public static final int DEFAULT_INDEX = 0;
}
