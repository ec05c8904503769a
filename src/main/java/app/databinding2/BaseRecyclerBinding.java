package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for bindings built around one list with an auto-sizing text view and a title.
 */
public abstract class BaseRecyclerBinding extends i2.f_2 {

    /**
     * Always 0; not read elsewhere in this class.
     */
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final ElmerioAutoTextSizeView autoTextSizeView;

    public final ElmerioTextView titleTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseRecyclerBinding(i2.b_2 bindingComponent, View root,
                               RecyclerView recyclerView,
                               ElmerioAutoTextSizeView autoTextSizeView,
                               ElmerioTextView titleTextView) {
        // Passes 0 as the second parent argument, as the other base bindings here do.
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.autoTextSizeView = autoTextSizeView;
        this.titleTextView = titleTextView;
    }
}
