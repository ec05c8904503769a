package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import i2.b_2;
import i2.f_2;

/**
 * Base binding holding a container and two auto-sizing text views; it declares no bound variables.
 */
public abstract class AutoSizeTextBaseBinding extends f_2 {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final LinearLayout container;

    public final ElmerioAutoTextSizeView firstText;

    public final ElmerioAutoTextSizeView secondText;

    public AutoSizeTextBaseBinding(b_2 _bindingComponent, View _root,
            LinearLayout container, ElmerioAutoTextSizeView firstText,
            ElmerioAutoTextSizeView secondText) {
        // Passes 0 to the superclass, like the other bases here without a nested binding.
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
