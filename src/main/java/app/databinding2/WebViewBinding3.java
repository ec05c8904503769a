/*
 * Concrete binding for the web_view3 layout, created by AbstractWebPageBinding.inflate. It maps
 * the root and four id-mapped views and passes slots 1 to 4 as the image, divider, content layout
 * and web view. Nothing is bound, so a pass only clears the dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding3 extends AbstractWebPageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364280, 1);
        sViewsWithIds.put(2131363807, 2);
        sViewsWithIds.put(2131362208, 3);
        sViewsWithIds.put(2131362704, 4);
    }

    public WebViewBinding3(DataBindingComponent bindingComponent, View view, ImageView imageView, View dividerView, ConstraintLayout constraintLayout, ElmerioWebView elmerioWebView) {
        // This constructor skips view mapping, tag clearing and invalidateAll; it only forwards
        // the given views.
        super(bindingComponent, view, imageView, dividerView, constraintLayout, elmerioWebView);
    }

    public WebViewBinding3(View root) {
        // mapBindings returns a five-slot array, with slot 0 for the root and slots 1 to 4 filled
        // per sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private WebViewBinding3(View root, Object[] bindings) {
        // Slot 2 goes into the parameter stored as dividerView.
        super(null, root, (ImageView) bindings[1], (View) bindings[2], (ConstraintLayout) bindings[3], (ElmerioWebView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 and calling requestRebind schedules a pass whose only effect is
            // clearing the flag.
            this.mDirtyFlags = 1L;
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
