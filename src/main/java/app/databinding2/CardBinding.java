/*
 * Binds the four_text layout and gives two of its text views rounded shape backgrounds. inflate
 * creates the view tree and hands its root to the constructor, which maps views into slots, tags
 * the root and calls invalidateAll. That call sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, when 0x1 was set, applies
 * the two backgrounds.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import app.util.AppStyleConfig;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class CardBinding
        extends FourTextBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * This starts as -1, so every bit is set until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362516, 3);
        sparseIntArray.put(2131363957, 4);
        sparseIntArray.put(2131363959, 5);
        sparseIntArray.put(2131363958, 6);
    }


    public CardBinding(View root) {
        // The size 7 covers slots 0 to 6, and 6 is the highest slot in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CardBinding(View root, Object[] objects) {
        super(null, root, (ElmerioTextView) objects[2], (ElmerioTextView) objects[1], (ElmerioTextView) objects[6], (ElmerioTextView) objects[5]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock. An invalidateAll that runs after this
        // point therefore sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both backgrounds pass the same shape arguments and differ only in the first color.
            // One color is resolved from a color resource through the view; the other is read from
            // AppStyleConfig's base color each time this block runs.
            ViewBindingAdapters.setShapeBackground(this.titleText, getColorFromResource(this.titleText, 0x7f0600b1), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.subtitleText, AppStyleConfig.INSTANCE.getBaseColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates the card layout and binds its views. */
    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params suited to
        // parent; the view is then added by hand only when asked. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardBinding(root);
    }
}
