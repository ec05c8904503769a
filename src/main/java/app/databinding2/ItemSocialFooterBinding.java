/*
 * Binds a footer row with two icons, a container and a caption. It draws fixed shape backgrounds
 * and sets the caption from the language words. executeBindings takes and clears the dirty flags
 * under the lock, then picks its work by bit. Bit 4, from invalidateAll, redraws the backgrounds,
 * and either bit 1 or bit 4 re-reads the caption text.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemSocialFooterBinding extends IconPairBinding {

    /**
     * Bit 1 means the words changed. Bit 4 means a full rebind and is set by invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemSocialFooterBinding(DataBindingComponent component, View root, ElmerioIcons startIcon, ElmerioIcons endIcon, ConstraintLayout container, ElmerioTextView caption) {
        super(component, root, startIcon, endIcon, container, caption);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LanguageWords words = this.mLanguageWords;
        // Mask 5 covers both bits, so a full rebind also refreshes the caption. Flags 1 give 1 & 5
        // = 1 and set only the text; flags 4 give 4 & 5 = 4 and run both steps.
        long wordsChanged = flags & 5L;
        String socialTitle = null;
        if (wordsChanged != 0L) {
            // Words, blocks and footer may each be null. Any null leaves socialTitle null, and
            // that null is still written to the caption.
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

        if ((flags & 4L) != 0L) {
            // Both icons get the same pair of color resources, while the container shares the
            // first and uses a different second one. These do not depend on the words, so they run
            // only on a full rebind.
            ViewBindingAdapters.setShapeBackground(this.startIcon, ViewDataBinding.getColorFromResource(this.startIcon, 2131100976), 1.0F, ViewDataBinding.getColorFromResource(this.startIcon, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.endIcon, ViewDataBinding.getColorFromResource(this.endIcon, 2131100976), 1.0F, ViewDataBinding.getColorFromResource(this.endIcon, 2131099825), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.container, ViewDataBinding.getColorFromResource(this.container, 2131100976), 1.0F, ViewDataBinding.getColorFromResource(this.container, 2131099695), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        if (wordsChanged != 0L) {
            TextViewBindingAdapter.setText(this.caption, socialTitle);
        }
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
