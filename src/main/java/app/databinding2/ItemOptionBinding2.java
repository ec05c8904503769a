package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import i2.b_2;

/**
 * Concrete option item binding; it evaluates no expressions, so its dirty flag only records
 * whether a rebind was requested.
 */
public final class ItemOptionBinding2 extends ThreeTextBinding2 {

    /**
     * Maps view ids to slots 1 to 6 of the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_option_checkMark, 1);
        sViewsWithIds.put(R.id.item_option_title, 2);
        sViewsWithIds.put(R.id.item_option_subTitle, 3);
        sViewsWithIds.put(R.id.item_option_price, 4);
        sViewsWithIds.put(R.id.item_option_price_symbol, 5);
        sViewsWithIds.put(R.id.item_option_description, 6);
    }

    public long mDirtyFlags;

    public ItemOptionBinding2(View root, ConstraintLayout layout, ElmerioIcons icons, ElmerioTextView firstText,
            ElmerioTextView secondText, ElmerioTextView thirdText, b_2 bindingComponent) {
        super(root, layout, icons, firstText, secondText, thirdText, bindingComponent);
    }

    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
