/*
 * Names the views of a product card: image, title, short-description tag, an actions icon, an
 * extended-options panel and an overlay. It declares no inflate method, so a subclass must pass
 * every view into the constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a product card's views.
 */
public abstract class BaseProductCardBinding extends ViewDataBinding {
    public final ElmerioIcons actionsButton;
    public final ConstraintLayout extendedOptions;
    public final ShapeableImageView image;
    public final View overLayView;
    public final ConstraintLayout root;
    public final TagView shortDescription;
    public final ElmerioTextView title;
    public final ElmerioTextWithIconView view;

    /**
     * _root is the binding's root view handed to ViewDataBinding, while root is a separate
     * ConstraintLayout stored in the field of that name; keep the two apart when passing
     * arguments.
     */
    public BaseProductCardBinding(DataBindingComponent bindingComponent, View _root, ElmerioIcons actionsButton, ConstraintLayout extendedOptions, ShapeableImageView image, View overLayView, ConstraintLayout root, TagView shortDescription, ElmerioTextView title, ElmerioTextWithIconView view) {
        super(bindingComponent, _root, 0);
        this.actionsButton = actionsButton;
        this.extendedOptions = extendedOptions;
        this.image = image;
        this.overLayView = overLayView;
        this.root = root;
        this.shortDescription = shortDescription;
        this.title = title;
        this.view = view;
    }
}
