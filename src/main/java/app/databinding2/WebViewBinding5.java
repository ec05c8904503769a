/*
 * Plain ViewBinding that pairs a ConstraintLayout root with the ElmerioWebView inside it. It holds
 * fixed references only, with no dirty flags or rebind logic.
 */
package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding5 implements ViewBinding {
    
    public final ConstraintLayout rootView;
    
    public final ElmerioWebView webView;
    
    public WebViewBinding5(ConstraintLayout rootView, ElmerioWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout as the root view that callers attach.
        return rootView;
    }
}
