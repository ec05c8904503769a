package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base binding with a single title text and no bound variables.
 */
public abstract class SingleTextBinding extends f_2 {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ElmerioTextView titleText;

    public SingleTextBinding(b_2 _bindingComponent, View _root, ElmerioTextView titleText) {
        // Passes 0 to the superclass, like the other bases here.
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;
    }

}
