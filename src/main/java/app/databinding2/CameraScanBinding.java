/*
 * Binds a camera preview screen. The constructor maps the inflated hierarchy into an eight-slot
 * array, passes a text view, the content layout, the preview and the swipe-refresh layout to
 * CameraPreviewBinding, and then schedules a first bind. The only bound work is a shaped
 * background on the content layout, driven by a single dirty bit. No variables or observable
 * fields are handled here.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CameraScanBinding extends CameraPreviewBinding  {

    /**
     * Slots 2 to 7 are filled from these ids. Slots 0 and 1 are not listed; the constructor reads
     * the swipe-refresh layout and the content layout from them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363288, 2);
        sViewsWithIds.put(2131362675, 3);
        sViewsWithIds.put(2131362677, 4);
        sViewsWithIds.put(2131362737, 5);
        sViewsWithIds.put(2131363590, 6);
        sViewsWithIds.put(2131362230, 7);
    }
    public long mDirtyFlags = -1L;

    public CameraScanBinding(View root) {
        // Eight slots cover indexes 0 through 7, which the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private CameraScanBinding(View root, Object[] bindings) {
        super(null, root
            , (ElmerioTextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (PreviewView) bindings[2]
            , (ElmerioSwipeToRefreshLayout) bindings[0]
            );
        // The guidelines, flash icon and status text are read only into locals, so this binding
        // keeps no field for them.
        Guideline guideline = (Guideline) bindings[3];
        Guideline guideline1 = (Guideline) bindings[4];
        AppCompatImageView flashIcon = (AppCompatImageView) bindings[5];
        ElmerioTextView statusText = (ElmerioTextView) bindings[6];
        // The tags are cleared on the two views read from unlisted slots once mapping is done.
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass applies the background.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A concurrent invalidateAll then
            // sets bits that the next pass will see, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Styling runs only after a full invalidation, so it happens once unless invalidateAll is called
        // again.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout contentLayout = this.contentLayout;
            ViewBindingAdapters.setShapeBackground(contentLayout, ViewDataBinding.getColorFromResource(contentLayout, 2131100976), 0.0F, 0, 0.0F, 16.0F, 16.0F, 0.0F, 0.0F);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }
}
