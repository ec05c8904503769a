/*
 * Tracks only whether a rebind is pending. invalidateAll sets the flag under this object's lock
 * and then schedules a pass, hasPendingBindings reads it under the same lock, and executeBindings
 * clears it without touching the web view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.ElmerioWebView;

/**
 * Binding that holds a single web view with no bound variables, so its only dirty state is the one
 * flag set by invalidateAll.
 */
public final class WebViewBinding4 extends ViewDataBinding {
    public final ElmerioWebView webView;
    public long dirtyFlags;

    public WebViewBinding4(final DataBindingComponent bindingComponent, final View root, final ElmerioWebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }
}
