package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

import base.BaseBinding;
import base.BindingComponent;

/**
 * Holds two icons and two nested layouts. This class has no DEFAULT_VALUE constant, unlike its
 * siblings.
 */
public abstract class ItemIconsBinding extends BaseBinding {

    public final ElmerioIcons leftIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout innerLayout;
    public final ElmerioIcons rightIcon;

    /**
     * The first icon becomes leftIcon and the last becomes rightIcon. The outer and inner layouts
     * are passed between them in that order.
     */
    public ItemIconsBinding(BindingComponent bindingComponent,
                               View _root,
                               ElmerioIcons icon0,
                               ConstraintLayout constraintLayout,
                               ConstraintLayout constraintLayout2,
                               ElmerioIcons icon1) {
        // Zero observable variables are registered.
        super(_root, 0, bindingComponent);
        this.leftIcon = icon0;
        this.contentLayout = constraintLayout;
        this.innerLayout = constraintLayout2;
        this.rightIcon = icon1;
    }

}
