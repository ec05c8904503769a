package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import adapters.ViewBindingAdapters;
import i2.b_2;
import i2.f_2;

/**
 * Binds the footer caption text and draws rounded outlines on both icons and the container.
 */
public final class ItemSocialFooterBinding extends IconPairBinding {

    /**
     * Bit 1 means the words changed. Bit 4 means a full rebind and is set by b0.
     */
    public long dirtyFlags;

    @Override
    public final boolean Z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        e0();
    }

    public ItemSocialFooterBinding(b_2 component, View root, ElmerioIcons startIcon, ElmerioIcons endIcon, ConstraintLayout container, ElmerioTextView caption) {
        super(component, root, startIcon, endIcon, container, caption);
    }

    @Override
    public final void V() {
        long flags;
        // The flags are copied and cleared under the lock. Bits raised while V runs are kept for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LanguageWords words = this.languageWords;
        // Mask 5 means a full rebind (4) also re-applies the caption, not only a words change (1).
        long wordsChanged = flags & 5L;
        String socialTitle = null;
        // Each step of the lookup tolerates null. Missing words, blocks or footer leave the
        // caption null instead of throwing.
        if (wordsChanged != 0L) {
            LanguageWords.BlocksWords blocks;
            if (words != null) {
                blocks = words.getBlocks();
            } else {
                blocks = null;
            }

            LanguageWords.ElmerioHashMap footer;
            if (blocks != null) {
                footer = blocks.getFooter();
            } else {
                footer = null;
            }

            if (footer != null) {
                socialTitle = footer.get("social");
            }
        }

        // The outlines do not depend on any data, so they are drawn only on a full rebind.
        if ((flags & 4L) != 0L) {
            ViewBindingAdapters.setRoundedBackground(this.startIcon, f_2.Y(this.startIcon, 2131100976), 1.0F, f_2.Y(this.startIcon, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setRoundedBackground(this.endIcon, f_2.Y(this.endIcon, 2131100976), 1.0F, f_2.Y(this.endIcon, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setRoundedBackground(this.container, f_2.Y(this.container, 2131100976), 1.0F, f_2.Y(this.container, 2131099695), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        if (wordsChanged != 0L) {
            m7.b_2.R(this.caption, socialTitle);
        }
    }
}
