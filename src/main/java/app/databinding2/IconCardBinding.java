/*
 * Maps the icon card's views from an inflated root and applies one fixed background style to the
 * icon. Building from a root calls mapBindings, clears the binding tags, stores the binding on the
 * root and calls invalidateAll, which sets dirty bit 1 and requests a rebind. executeBindings then
 * takes and clears the mask and applies the style if bit 1 was set. No variables or observable
 * fields are handled, so the style is the only thing this binding draws.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconCardBinding extends IconCardBaseBinding {
    /**
     * View ids are mapped to array slots 2 to 5. Slots 0, 6 and 7 come from binding tags instead,
     * which is why those three views have their tags cleared below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362878, 2);
        viewIdMap.put(2131362879, 3);
        viewIdMap.put(2131362832, 4);
        viewIdMap.put(2131364026, 5);
    }

    public long dirtyFlags;

    /**
     * Stores the given views without mapping, tagging the root or invalidating. dirtyFlags stays
     * 0, so nothing is pending until invalidateAll is called.
     */
    public IconCardBinding(DataBindingComponent bindingComponent, View v, AppCompatImageView leftIcon, ElmerioIcons icon, AppCompatImageView rightIcon, ImageView imageView, ConstraintLayout container, ElmerioTextView label) {
        super(bindingComponent, v, leftIcon, icon, rightIcon, imageView, container, label);
    }

    public IconCardBinding(View root) {
        // The 8 is the slot count of the returned array, one past the highest slot used below.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }

    private IconCardBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[2], (ElmerioIcons) bindings[3], (AppCompatImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (ElmerioTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the mask under the lock keeps a concurrent invalidateAll for the
            // next pass.
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            // The color comes from a color resource resolved against the icon's own context. The
            // other arguments are constants, so each pass with bit 1 set gives the same result.
            ViewBindingAdapters.setShapeBackground(this.icon, getColorFromResource(this.icon, 2131100976), 0.0f, 0, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests, so this is the single trigger for the
            // styling.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
