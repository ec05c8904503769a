/*
 * Binds a map card layout holding a card view, a MapView and several text views, located through
 * ViewDataBinding.mapBindings. It has no variables or observed fields. A binding pass only
 * repaints cardIcon's background. invalidateAll sets bit 2, and executeBindings takes and clears
 * the flags under the lock, drawing the background when that bit was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class MapCardBinding extends ItemMapBinding {
    /**
     * Maps five view ids to slots 2 through 6. Slots 0 and 1 come from binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131364099, 2);
        viewIds.put(2131364098, 3);
        viewIds.put(2131364122, 4);
        viewIds.put(2131362284, 5);
        viewIds.put(2131363036, 6);
    }

    public MapCardBinding(View view) {
        // 7 is the slot count, so valid indices run from 0 to 6.
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    private MapCardBinding(View view, Object[] result) {
        // Slot 5 is the CardView, slot 6 the MapView, and slot 1 the text-with-icon view that is
        // later reached as cardIcon. A type mismatch throws ClassCastException here.
        super(null, view, (CardView)result[5], (MapView)result[6], (ElmerioTextWithIconView)result[1], (ElmerioTextView)result[3], (ElmerioTextView)result[2], (ElmerioTextWithIconView)result[4]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)result[0]).setTag(null);
        this.cardIcon.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized(this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((l & 2) != 0L) {
            // Bit 2 is both the only bit invalidateAll sets and the only bit tested, so every full
            // rebind redraws cardIcon's background from a resource color.
            ViewBindingAdapters.setShapeBackground(this.cardIcon, ViewDataBinding.getColorFromResource(this.cardIcon, 2131100976), 0.0f, 0, 0.0f, 4.0f, 4.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
