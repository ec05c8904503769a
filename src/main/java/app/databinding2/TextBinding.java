package app.databinding2;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base holding a single text view; it has no observed fields, so the count passed up is 0.
 */
public abstract class TextBinding extends i2.f_2 {

    public final ElmerioTextView titleView;

    public TextBinding(i2.b_2 dataBindingComponent, View view, ElmerioTextView lblPoint) {
        super(view, 0, dataBindingComponent);
        this.titleView = lblPoint;
    }
}
