package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding for the pager indicator layout. It has no bound variables, so a rebind only sets and
 * clears the single dirty bit.
 */
public final class PagerIndicatorBinding extends BaseIndicatorBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363538, 1);
        viewIds.put(2131363540, 2);
        viewIds.put(2131363237, 3);
        viewIds.put(2131362208, 4);
    }
    // variables
    public long mDirtyFlags;

    public PagerIndicatorBinding(i2.b_2 objectBindingComponent,
                                 View rootView,
                                 ElmerioIcons leftIndicator,
                                 PagerIndicator pageIndicator,
                                 RecyclerView gridList,
                                 RecyclerView linearList) {

            super(objectBindingComponent, rootView, leftIndicator, pageIndicator, gridList, linearList);
    }

    @Override
    public final void b0() {
        // Marks the whole binding dirty under the instance lock, then asks for a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
