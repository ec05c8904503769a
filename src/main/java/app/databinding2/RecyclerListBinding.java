package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Concrete list section with no bound values; only the container needs its tag cleared.
 */
public final class RecyclerListBinding extends ListSectionBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131364099, 1);
        VIEW_IDS.put(2131363521, 2);
    }

    /**
     * -1 makes Z true before the constructor calls b0.
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding(View root) {
        // 3 slots: the container at index 0, the title at 1 and the list at 2.
        this(root, i2.f_2.d0(root, 3, null, VIEW_IDS));
    }

    private RecyclerListBinding(View root, Object[] bindings) {
      // Index 2 maps to the list and index 1 to the title, which is not the order of the id table.
      super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);
      this.container.setTag(null);
      // g0 must run before b0 so the rebind request is attached to root.
      g0(root);
      b0();
    }

    @Override
    public final void V() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b0() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        e0();
    }

}
