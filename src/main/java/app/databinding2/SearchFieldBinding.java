/*
 * Abstract binding for the edit_text layout, holding an edit text and a label set once in a
 * constructor that takes the DataBindingComponent last. inflate inflates the layout detached,
 * optionally attaches it, and returns an EditTextBinding built from the root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ElmerioEditText searchEditText;
    public final ElmerioTextView searchLabel;

    static {
        DEFAULT_FLAG = 0;
    }

    public SearchFieldBinding(View root,
                              ElmerioEditText searchEditText,
                              ElmerioTextView searchLabel,
                              DataBindingComponent component) {
        // 0 local fields: no data is watched.
        super(component, root, 0);
        this.searchEditText = searchEditText;
        this.searchLabel = searchLabel;
    }

    /** Inflates the edit_text layout and binds its views. */
    public static SearchFieldBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    public static SearchFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_text, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return new EditTextBinding(root);
    }
}
