/*
 * Abstract data-binding base that holds four views of a tab layout as public final fields and
 * declares no bound variables; a concrete subclass must supply the binding methods that
 * ViewDataBinding leaves abstract.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmerio.views.arrangeSort.ArrangeTabView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ArrangeTabBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView imageView;
    public final LinearLayout tabLayout;
    public final ArrangeTabView arrangeTabView;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ArrangeTabBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView, LinearLayout tabLayout, ArrangeTabView arrangeTabView
        , ElmerioTextView titleText) {
        // The zero tells ViewDataBinding to track no observable local fields, so nothing in this
        // class starts a rebind.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.arrangeTabView = arrangeTabView;
        this.titleText = titleText;
    }

}
