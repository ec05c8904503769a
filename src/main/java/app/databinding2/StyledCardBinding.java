package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.ViewExtensionsKt;

/**
 * Styled icon card. It applies primary-colour and outline styling once per full rebind.
 */
public final class StyledCardBinding extends IconCardBinding2  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363033, 5);
        viewIds.put(2131362969, 6);
        viewIds.put(2131362970, 7);
        viewIds.put(2131364094, 8);
        viewIds.put(2131362971, 9);
        viewIds.put(2131364163, 10);
        viewIds.put(2131362624, 11);
        viewIds.put(2131363622, 12);
    }
    // variables
    public long mDirtyFlags;

    public StyledCardBinding(i2.b_2 objectBindingComponent,
                             View rootView,
                             View divider,
                             ElmerioIcons endIcon,
                             ConstraintLayout container,
                             View separator,
                             ElmerioIcons leadingIcon,
                             ElmerioIcons startIcon,
                             ElmerioTextView title,
                             ElmerioTextView subtitleText,
                             ElmerioTextView titleText) {

            super(objectBindingComponent, rootView, divider, endIcon, container, separator, leadingIcon, startIcon, title, subtitleText, titleText);
    }
    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from b0, so the primary colour is read when the binding is rebound.
        // Later changes to it are not picked up until the next b0.
        if ((dirtyFlags & 0x1L) != 0) {
            // Radius 100 with no stroke gives a solid primary-coloured circle behind the end icon.
            adapters.ViewBindingAdapters.setShapeBackground(this.endIcon, ViewExtensionsKt.getPrimaryColor(), 0f, 0x0, 100.0f, 0f, 0f, 0f, 0f);
            // The leading and start icons share the same fill and a 1-wide outline, so both show
            // as outlined circles.
            adapters.ViewBindingAdapters.setShapeBackground(this.leadingIcon, i2.f_2.Y(this.leadingIcon, 2131100976), 1f, i2.f_2.Y(this.leadingIcon, 2131099825), 100.0f, 0f, 0f, 0f, 0f);
            adapters.ViewBindingAdapters.setShapeBackground(this.startIcon, i2.f_2.Y(this.startIcon, 2131100976), 1f, i2.f_2.Y(this.startIcon, 2131099825), 100.0f, 0f, 0f, 0f, 0f);
            this.title.setTextColor(ViewExtensionsKt.getPrimaryColor());
        }
    }
}
