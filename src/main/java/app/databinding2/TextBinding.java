/*
 * Abstract holder for a single text view stored as titleView; it reports no local fields and binds
 * nothing itself.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TextBinding extends ViewDataBinding {

    public final ElmerioTextView titleView;

    public TextBinding(DataBindingComponent dataBindingComponent, View view, ElmerioTextView lblPoint) {
        super(dataBindingComponent, view, 0);
        this.titleView = lblPoint;
    }
}
