package app.databinding2;

import android.view.View;

import binding.BaseBinding;
import binding.BindingComponent;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base type for a search field and its label; the component is the last constructor argument.
 */
public abstract class SearchFieldBinding extends BaseBinding {

    public static final int DEFAULT_FLAG;
    public final ElmerioEditText searchEditText;
    public final ElmerioTextView searchLabel;

    static {
        DEFAULT_FLAG = 0;
    }

    public SearchFieldBinding(View root,
                              ElmerioEditText searchEditText,
                              ElmerioTextView searchLabel,
                              BindingComponent component) {
        // Zero observable fields are passed to the base.
        super(root, 0, component);
        this.searchEditText = searchEditText;
        this.searchLabel = searchLabel;
    }
}
