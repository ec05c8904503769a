/*
 * Abstract binding holder pairing two auto-sizing text views inside a LinearLayout container, all
 * passed in through the constructor; it observes no fields and has no inflate method.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public abstract class AbstractSplitTextBinding extends ViewDataBinding {
    public final ElmerioAutoTextSizeView leftTextView;
    public final ElmerioAutoTextSizeView rightTextView;
    public final LinearLayout containerLayout;

    public static final int layoutId = 0;

    public AbstractSplitTextBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, ElmerioAutoTextSizeView leftTextView, ElmerioAutoTextSizeView rightTextView) {
        // Zero is ViewDataBinding's local field count, so no observable changes trigger rebinds.
        super(bindingComponent, view, 0);
        this.containerLayout = linearLayout;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }
}
