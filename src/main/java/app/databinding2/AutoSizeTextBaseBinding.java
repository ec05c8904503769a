/*
 * Holds the container and the two auto-size text views of one layout as final fields set once in
 * the constructor, for subclasses that locate the views and pass them up.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public abstract class AutoSizeTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final LinearLayout container;

    public final ElmerioAutoTextSizeView firstText;

    public final ElmerioAutoTextSizeView secondText;

    public AutoSizeTextBaseBinding(DataBindingComponent _bindingComponent, View _root,
            LinearLayout container, ElmerioAutoTextSizeView firstText,
            ElmerioAutoTextSizeView secondText) {
        // The 0 tells the binding base that this layout watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
