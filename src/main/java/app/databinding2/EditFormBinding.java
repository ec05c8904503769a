package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Applies the same border styling to the input and its container so that they look the same.
 */
public final class EditFormBinding extends FormFieldBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131362864, 3);
        viewIds.put(2131362418, 4);
        viewIds.put(2131362843, 5);
        viewIds.put(2131362722, 6);
    }

    @Override
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a request made during the pass runs on
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The styling takes no input, so it runs only on the full rebind bit that b0 sets.
        if ((dirtyFlags & 1L) != 0L) {
            ElmerioEditText inputView = this.inputView;
            // Stroke width 1.5 and corner size 8, with colors from resources; the container call
            // below must use the same values so the two look alike.
            BindingAdapters.setAttributes(inputView, i2.f_2.Y(inputView, 2131100976), 1.5F, i2.f_2.Y(this.inputView, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout containerLayout = this.containerLayout;
            BindingAdapters.setAttributes(containerLayout, i2.f_2.Y(containerLayout, 2131100976), 1.5F, i2.f_2.Y(this.containerLayout, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Requests the styling pass and schedules it through e0.
            this.dirtyFlags = 1L;
        }
        e0();
    }

    public EditFormBinding(View view, ConstraintLayout componentContainer, ShapeableImageView avatarImage, ElmerioEditText editText, ElmerioIcons cancelBtn, ElmerioTextView cartItemQty, i2.b_2 dataBindingComponent) {
        super(view, componentContainer, avatarImage, editText, cancelBtn, cartItemQty, dataBindingComponent);
    }
}
