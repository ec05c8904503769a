package app.databinding2;

import android.view.View;

import com.elmerio.views.ElmerioWebView;

/**
 * A binding with no variables. Its single dirty bit only tracks whether an initial bind is
 * pending.
 */
public final class WebViewBinding
        extends i2.f_2 {

    public final ElmerioWebView webView;
    public long mDirtyFlags;



    public WebViewBinding(i2.b_2 bindingComponent, View root, ElmerioWebView webView) {
        super(root, DEFAULT_FLAG, bindingComponent);
        this.webView = webView;
    }
    public static final int DEFAULT_FLAG = 0;


    /**
     * Clearing the flags is the only work done when bindings execute.
     */
    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules a rebind so that Z reports pending work until V runs.
     */
    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e0();
    }

}
