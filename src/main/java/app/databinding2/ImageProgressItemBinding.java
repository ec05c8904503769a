/*
 * Concrete binding for image_progress_item that only maps views: it finds the four views by id,
 * clears the root's tag and marks itself dirty. Its executeBindings only resets the flags because
 * no expression is bound, so hasPendingBindings stays true from construction until the first
 * executeBindings.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageProgressItemBinding extends ImageProgressBinding {
    /**
     * Defaults to 0, so a binding made with the public view-taking constructor reports no pending
     * bindings. The root-view constructor sets it to 1 through invalidateAll.
     */
    public long mDirtyFlags;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts each listed id into the given slot; slots 1 to 4 feed the image, icon,
        // progress bar and title, in that order.
        sViewsWithIds.put(2131362395, 1);
        sViewsWithIds.put(2131364008, 2);
        sViewsWithIds.put(2131362847, 3);
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131363337, 5);
    }

    public ImageProgressItemBinding(
        DataBindingComponent bindingComponent, View root, ImageView imageView, AppCompatImageView iconView, ProgressBar progressBar, ElmerioTextView titleView
    ) {
        super(bindingComponent, root, imageView, iconView, progressBar, titleView);
    }

    public ImageProgressItemBinding(View root) {
        // Six slots: 0 holds the root, found by tag, and 1 to 5 hold the id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ImageProgressItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (AppCompatImageView) bindings[2], (ProgressBar) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
