/*
 * Base binding for a list screen with an action button, an empty-state icon, a RecyclerView, a
 * divider and a title. It holds those views and a languageWords reference that the constructor
 * does not set.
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

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final ElmerioButtonView actionButton;

    public final ElmerioIcons emptyIcon;

    public final RecyclerView itemsList;

    public final View dividerView;

    public final ElmerioTextView titleView;

    /**
     * Not final and not set by the constructor, so it stays null until some other code assigns it.
     */
    public LanguageWords languageWords;

    static {
        NONE = 0;
    }

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root
        , ElmerioButtonView actionButton
        , ElmerioIcons emptyIcon
        , RecyclerView itemsList
        , View dividerView
        , ElmerioTextView titleView
    ) {
        // The 0 is ViewDataBinding's local field count: no observed fields.
        super(bindingComponent, root, 0);
        // Each view is stored as passed, in parameter order, and can be null if the layout lacks
        // it.
        this.actionButton = actionButton;
        this.emptyIcon = emptyIcon;
        this.itemsList = itemsList;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }

}
