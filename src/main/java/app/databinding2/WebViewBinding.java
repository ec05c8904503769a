/*
 * Holds a single web view and takes part in data binding only through a one-bit dirty flag.
 * invalidateAll sets that bit and requests a rebind, executeBindings clears it without touching
 * the view, and hasPendingBindings reports it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding
        extends ViewDataBinding {

    public final ElmerioWebView webView;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until
     * invalidateAll runs.
     */
    public long mDirtyFlags;



    public WebViewBinding(DataBindingComponent bindingComponent, View root, ElmerioWebView webView) {
        super(bindingComponent, root, DEFAULT_FLAG);
        this.webView = webView;
    }
    public static final int DEFAULT_FLAG = 0;


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
