/*
 * Base binding that holds a single ElmerioTextWithIconView.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class TextWithIconBinding2 extends ViewDataBinding {

    public final ElmerioTextWithIconView textWithIconView;

    public TextWithIconBinding2(DataBindingComponent bindingComponent, View root
        , ElmerioTextWithIconView textWithIconView
    ) {
        // Local field count 0: no observed fields.
        super(bindingComponent, root, 0);
        this.textWithIconView = textWithIconView;
    }

}
