/*
 * Declares the views of a product options section as final fields set once in the constructor: two
 * side layouts, title and description texts, an options view, a list, and a nested item binding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OptionsSectionBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final ElmerioTextView descriptionText;

    /**
     * This is a binding object, not a view, so the item's own views are reached through its
     * fields.
     */
    public final ItemTextIconsBinding itemBinding;

    public final OptionsView optionsView;

    public final RecyclerView optionsList;

    public final ElmerioTextView titleText;

    public OptionsSectionBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout,
            ItemTextIconsBinding itemBinding, OptionsView optionsView,
            RecyclerView optionsList, ElmerioTextView descriptionText, ElmerioTextView titleText) {
        // The 1 is the observed-field count passed to the binding base; the other layouts here
        // pass 0.
        super(_bindingComponent, _root, 1);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.descriptionText = descriptionText;
        this.itemBinding = itemBinding;
        this.optionsView = optionsView;
        this.optionsList = optionsList;
        this.titleText = titleText;
    }

}
