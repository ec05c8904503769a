/*
 * Abstract binding that keeps a final reference to a single text view, leaving mapping and binding
 * logic to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TextBinding2 extends ViewDataBinding {
    public final ElmerioTextView text;
    public TextBinding2(DataBindingComponent _bindingComponent, View _root, ElmerioTextView text) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.text = text;
    }
        public static final int DEFAULT_INDEX = 0;
}
