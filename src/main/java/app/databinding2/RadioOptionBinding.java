/*
 * Binds a radio option row. The constructor maps three views by id and takes the root and the
 * radio button from tagged slots. The one binding step gives the icons view a shape background
 * with a resource color. invalidateAll sets bit 0 and requests a rebind; executeBindings consumes
 * the flags under lock and applies the background when that bit is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;

public final class RadioOptionBinding extends RadioItemBinding {
    /**
     * Three id-only views map to slots 2 to 4. Slot 5, the RadioButton, and slot 0 have their tags
     * reset instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362915, 2);
        VIEW_IDS.put(2131362833, 3);
        VIEW_IDS.put(2131363401, 4);
    }

    public RadioOptionBinding(DataBindingComponent bindingComponent, View root,
            ShapeableImageView imgRadioItem, ElmerioIcons ivRadioIcon,
            ConstraintLayout radioContainer, RadioButton radioOption) {
        super(bindingComponent, root, imgRadioItem, ivRadioIcon, radioContainer, radioOption);
    }

    public RadioOptionBinding(View root) {
        // Six slots cover indices 0 to 5, all of which the constructor reads except 1.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private RadioOptionBinding(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[2], (ElmerioIcons) bindings[3], (ConstraintLayout) bindings[4], (RadioButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit executeBindings checks, so hasPendingBindings is true until
                // the next pass.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under the lock keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only bit used, so each pass after invalidateAll restyles the icons view and
        // reads its color from resources again.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.icons, getColorFromResource(this.icons, 2131100976), 0.0f, 0, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither field changes nor variables queue a pass; only invalidateAll does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
