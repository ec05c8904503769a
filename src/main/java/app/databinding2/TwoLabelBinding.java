/*
 * Abstract holder for a primary and a secondary label, the two text views a subclass passes in
 * after mapping its layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TwoLabelBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final ElmerioTextView primaryLabel;
    public final ElmerioTextView secondaryLabel;

    public TwoLabelBinding(DataBindingComponent bindingComponent, View root, ElmerioTextView primaryLabel, ElmerioTextView secondaryLabel) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
