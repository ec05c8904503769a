/*
 * Abstract holder for a tag row's icon label, title and divider, plus the language words a
 * concrete subclass can read; it implements none of the binding methods itself.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class TagRowBinding extends ViewDataBinding {

    /**
     * Public and mutable, unlike the final view fields, so the words can be supplied after
     * construction.
     */
    public LanguageWords languageWords;

    public final ElmerioTextWithIconView iconLabel;

    public final ElmerioTextView titleView;

    public final View divider;

    public TagRowBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextWithIconView iconLabel, ElmerioTextView titleView, View divider) {
        // Registers no observed fields, so no field-change callbacks can arrive.
        super(_bindingComponent, _root, 0);
        this.iconLabel = iconLabel;
        this.titleView = titleView;
        this.divider = divider;
    }

}
