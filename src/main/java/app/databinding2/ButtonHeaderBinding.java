/*
 * Holds a button header's views (a primary button, an icon, a list, a divider and a label) along
 * with the language words a subclass can bind into them. The class is abstract and implements none
 * of the binding methods itself.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Public and not final, unlike the view fields, so the words can be supplied after
     * construction.
     */
    public LanguageWords languageWords;

    public final ElmerioButtonView primaryButton;

    public final ElmerioIcons iconView;

    public final RecyclerView recyclerView;

    public final View divider;

    public final ElmerioTextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonHeaderBinding(DataBindingComponent _bindingComponent, View _root, ElmerioButtonView primaryButton, ElmerioIcons iconView, RecyclerView recyclerView, View divider, ElmerioTextView labelView) {
        // The 0 reserves no slots for observed fields, so the base binding never listens to
        // anything here.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.labelView = labelView;
    }

}
