/*
 * Abstract binding base for a layout with a RecyclerView, an auto-sizing text view and a title
 * text view. Its inflate methods inflate that layout and give the root to a concrete subclass. The
 * subclass finds the three views and passes them to the constructor here.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final ElmerioAutoTextSizeView autoTextSizeView;

    public final ElmerioTextView titleTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseRecyclerBinding(DataBindingComponent bindingComponent, View root,
                               RecyclerView recyclerView,
                               ElmerioAutoTextSizeView autoTextSizeView,
                               ElmerioTextView titleTextView) {
        // Zero observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.autoTextSizeView = autoTextSizeView;
        this.titleTextView = titleTextView;
    }

    /** Inflates the recycler_auto_size layout and binds its views. */
    public static BaseRecyclerBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static BaseRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand below. If attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.recycler_auto_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerAutoSizeBinding(root);
    }
}
