/*
 * Declares a single title text view as a final field set once in the constructor, for a layout
 * with no variables and no observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ElmerioTextView titleText;

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

}
