package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base class with a primary and a secondary label; it has no variables and no observable fields.
 */
public abstract class TwoLabelBinding extends i2.f_2 {

    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final ElmerioTextView primaryLabel;
    public final ElmerioTextView secondaryLabel;

    public TwoLabelBinding(i2.b_2 bindingComponent, View root, ElmerioTextView primaryLabel, ElmerioTextView secondaryLabel) {
        super(root, 0, bindingComponent);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
