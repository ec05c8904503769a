package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import i2.b_2;
import i2.f_2;

/**
 * Binding around a single frame layout with no variables; its only dirty state is the full-rebind
 * flag.
 */
public final class FrameLayoutBinding extends f_2 {
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    public FrameLayoutBinding(final b_2 bindingComponent, final View root, final FrameLayout frameLayout) {
        super(root, 0, bindingComponent);
        this.frameLayout = frameLayout;
    }

    @Override
    public void b0() {
        synchronized (this) {
            // A value of 1 marks a full rebind; V clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        this.e0();
    }

    @Override
    public boolean Z() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void V() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
