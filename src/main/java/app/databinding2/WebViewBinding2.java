/*
 * Holds a single ElmerioWebView and runs the binding cycle with no data: executeBindings clears
 * the flags, and invalidateAll sets bit 1 and requests a rebind. The constructor only stores the
 * view and calls neither setRootTag nor invalidateAll, so a new instance reports no pending
 * bindings until invalidateAll is called.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding2 extends ViewDataBinding {

    public static final int noFlag;

    public long dirtyFlags;
    public final ElmerioWebView webView;

    static {
        noFlag = 0;
    }

    public WebViewBinding2(DataBindingComponent dataBindingComponent, View view, ElmerioWebView lblPoint) {
        super(dataBindingComponent, view, 0);
        // The web view arrives through the lblPoint parameter.
        this.webView = lblPoint;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since nothing is bound.
            this.dirtyFlags = 0L;
            return;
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
