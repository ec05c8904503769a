package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * A plain view binding for a row. The third constructor argument is accepted but not stored.
 */
public final class DetailRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView labelView;

    public DetailRowBinding(ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView, ElmerioTextView secondTextView) {
        this.rootLayout = constraintLayout;
        this.labelView = elmerioTextView;
    }

    @Override
    public final View getRoot() {
        // Returns the root layout given to the constructor.
        return this.rootLayout;
    }
}
