/*
 * Holds a single web view for a binding with no data variables; the view is passed straight to the
 * constructor, and the rebind cycle only sets and clears a pending flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding6 extends ViewDataBinding  {

    /**
     * Observable field count passed to ViewDataBinding; zero registers none.
     */
    public static final int DEFAULT_VALUE = 0;
    public final ElmerioWebView webView;
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so a new instance reports
     * nothing pending; invalidateAll stores 1 and executeBindings stores 0.
     */
    public long dirtyFlags;

    public WebViewBinding6(DataBindingComponent bindingComponent, View root, ElmerioWebView webView) {
        super(bindingComponent, root, DEFAULT_VALUE);
        this.webView = webView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
