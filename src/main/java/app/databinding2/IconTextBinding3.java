/*
 * Paints shaped backgrounds onto a card made of one icon and three text views inside a constraint
 * layout. The constructor finds all five views through layout tags alone, with no id map, stores
 * them, clears their tags and calls invalidateAll. Whenever bit 0x1 is set, executeBindings gives
 * the root one background and the four children another, shared one. No variables exist, so
 * invalidateAll is the only trigger.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextBinding3 extends ViewDataBinding {

    public final ElmerioTextView primaryText;
    public final ElmerioIcons iconView;
    public final ElmerioTextView secondaryText;
    public final ElmerioTextView tertiaryText;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public IconTextBinding3( final View _root ) {
        super(null, _root, 0);
        // With a null id map every view comes from a tag: slot 0 is the root and slots 1 to 4 are
        // the children.
        final Object[] bindings = ViewDataBinding.mapBindings(null, _root, 5, null, null);
        this.primaryText = (ElmerioTextView) bindings[4];
        this.iconView = (ElmerioIcons) bindings[1];
        this.secondaryText = (ElmerioTextView) bindings[3];
        this.tertiaryText = (ElmerioTextView) bindings[2];
        // Set to every bit before invalidateAll replaces it with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.iconView.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a new invalidate during this pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll sets only 0x1, so each full invalidate repaints all five backgrounds.
        if ((dirtyFlags & 0x1L) != 0) {
                // The root uses one color resource and the four children share another, and each
                // color is resolved against that view's own context.
                ViewBindingAdapters.setShapeBackground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.primaryText, ViewDataBinding.getColorFromResource(this.primaryText, 2131099823), 0f, 0, 100f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, 2131099823), 0f, 0, 100f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.secondaryText, ViewDataBinding.getColorFromResource(this.secondaryText, 2131099823), 0f, 0, 100f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.tertiaryText, ViewDataBinding.getColorFromResource(this.tertiaryText, 2131099823), 0f, 0, 100f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
