/*
 * Maps the radio icon views from a root and gives the icon a fixed background style once per
 * invalidation. Building from a root maps the views, clears the tags used to find them, stores the
 * binding on the root and calls invalidateAll, which sets bit 1. executeBindings takes and clears
 * the mask under the lock and styles the icon only when bit 1 was set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;

public final class RadioIconBinding extends RadioIconBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slot 2, the icon, is found by id. Slots 0 and 3, the root and the radio button,
        // come from binding tags, which are cleared in the constructor.
        viewIdMap.put(2131363401, 2);
    }

    public long dirtyFlags;

    public RadioIconBinding(DataBindingComponent bindingComponent, View v, ElmerioIcons icon, ConstraintLayout rootLayout, RadioButton radioButton) {
        // Takes the views as given, with no root tag or invalidation, so dirtyFlags stays 0 and no
        // pass is pending.
        super(bindingComponent, v, icon, rootLayout, radioButton);
    }

    public RadioIconBinding(View root) {
        // Four slots, indexes 0 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private RadioIconBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[0], (RadioButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            // The color is read from a color resource through the icon's context. All other
            // arguments are constants, so repeated passes give the same look.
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
            // Bit 1 is the only bit executeBindings checks.
            dirtyFlags = 1;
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
}
