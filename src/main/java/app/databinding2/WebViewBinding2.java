package app.databinding2;

import android.view.View;

import com.elmerio.views.ElmerioWebView;

/**
 * Holds a single web view with no expressions, so V only clears the flags.
 */
public final class WebViewBinding2 extends i2.f_2 {

    public static final int noFlag;

    public long dirtyFlags;
    public final ElmerioWebView webView;

    static {
        noFlag = 0;
    }

    public WebViewBinding2(i2.b_2 dataBindingComponent, View view, ElmerioWebView lblPoint) {
        super(view, 0, dataBindingComponent);
        this.webView = lblPoint;
    }

    @Override
    public final void V() {
        // With nothing to bind, clearing the flags ends the pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Bit 1 keeps Z true until the next V.
            this.dirtyFlags = 1L;
        }
        e0();
    }
}
