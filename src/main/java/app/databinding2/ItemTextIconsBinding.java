package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Abstract holder for an icon and three text views inside a constraint layout.
 */
public abstract class ItemTextIconsBinding extends f_2 {

    public static final int NONE = 0;

    public final ElmerioIcons icon;

    public final ConstraintLayout layout;

    public final ElmerioTextView textView;

    public final ElmerioTextView secondTextView;

    public final ElmerioTextView thirdTextView;

    /**
     * The component comes last here, unlike the sibling holders, so arguments must be passed in
     * this order. The superclass receives 0.
     */
    public ItemTextIconsBinding(View view, ConstraintLayout layout, ElmerioIcons icon, ElmerioTextView textView, ElmerioTextView secondTextView, ElmerioTextView thirdTextView, b_2 dataBindingComponent) {
        super(view, 0, dataBindingComponent);
        this.icon = icon;
        this.layout = layout;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
