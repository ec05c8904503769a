/*
 * Holds references to the views of one labelled input field (title, edit text, icons, divider and
 * error text) plus a words field for localized text.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class EditFieldBinding
        extends ViewDataBinding {
    public final View divider;
    public final ElmerioTextView errorText;
    public final ElmerioIcons icons;
    public final ElmerioEditText input;
    public final ElmerioTextView titleText;

    /**
     * Each argument goes into the field of the same name. titleText and errorText are both
     * ElmerioTextView, so swapping them still compiles.
     */
    public EditFieldBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView titleText, ElmerioEditText input, ElmerioIcons icons, View divider, ElmerioTextView errorText) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.titleText = titleText;
        this.input = input;
        this.icons = icons;
        this.divider = divider;
        this.errorText = errorText;
    }
    public LanguageWords words;

    public static final int DEFAULT_FLAG = 0;
}
