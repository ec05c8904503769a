package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextWithIconView;
import i2.b_2;
import i2.f_2;

/**
 * Abstract binding that wraps one text with icon view under a root.
 */
public abstract class TextWithIconBinding2 extends f_2 {

    public final ElmerioTextWithIconView textWithIconView;

    public TextWithIconBinding2(b_2 bindingComponent, View root
        , ElmerioTextWithIconView textWithIconView
    ) {
        // The single view is stored as passed.
        super(root, 0, bindingComponent);
        this.textWithIconView = textWithIconView;
    }

}
