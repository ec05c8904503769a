package app.databinding2;

import android.view.View;

import com.elmerio.views.ElmerioWebView;

import i2.b_2;
import i2.f_2;

/**
 * Binding that holds a single web view with no bound variables, so its only dirty state is the one
 * flag set by b0.
 */
public final class WebViewBinding4 extends f_2 {
    public final ElmerioWebView webView;
    public long dirtyFlags;

    public WebViewBinding4(final b_2 bindingComponent, final View root, final ElmerioWebView webView) {
        super(root, 0, bindingComponent);
        this.webView = webView;
    }

    @Override
    public void b0() {
        synchronized (this) {
            // Bit 1 means every view needs rebinding; nothing else ever sets a bit here.
            this.dirtyFlags = 1L;
        }
        this.e0();
    }

    @Override
    public boolean Z() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void V() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
