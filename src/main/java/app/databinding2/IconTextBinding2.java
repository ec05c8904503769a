package app.databinding2;

import android.view.View;

import bindings.BindingAdapters;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binds a bordered icon text view; the styling takes no input and is applied once per full rebind.
 */
public final class IconTextBinding2 extends i2.f_2 {

    public static final int noFlag;

    public long dirtyFlags;
    public final ElmerioTextWithIconView iconTextView;

    static {
        noFlag = 0;
    }

    public IconTextBinding2(i2.b_2 dataBindingComponent, View view, ElmerioTextWithIconView iconTextView) {
        super(view, 0, dataBindingComponent);
        this.iconTextView = iconTextView;
    }

    @Override
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by b0, so the styling is reapplied only when a full rebind is requested.
        if ((dirtyFlags & 1L) != 0L) {
            ElmerioTextWithIconView iconTextView = this.iconTextView;
            // Colors come from resources through the view's context; the numbers are the stroke
            // width 1 and the corner size 4.
            BindingAdapters.setAttributes(iconTextView, i2.f_2.Y(iconTextView, 2131100979), 1.0F, i2.f_2.Y(this.iconTextView, 2131099675), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
            // Requests a full rebind and schedules it through e0.
            this.dirtyFlags = 1L;
        }
        e0();
    }
}
