/*
 * Watches the web view's layout and, after each change, may post a height update to the web view.
 * The update is posted only when the page reports content, the view is taller than a 100 dp
 * collapsed height scaled by density, and the settings enable automatic height. The update
 * receives the binding, the web view and that collapsed height.
 */
package store.productdetails;

import android.view.View;

import app.databinding2.WebViewBinding8;
import app.product.details.WebViewHeightUpdater;
import app.util.DisplayUtils;

import com.elmerio.views.ElmerioWebView;

/**
 * OnLayoutChangeListener for adjusting ElmerioWebView height when layout changes.
 */
public final class WebViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ElmerioWebView webView;
    public final WebViewBinding8 owner;

    public WebViewLayoutChangeListener(ElmerioWebView elmerioWebView, WebViewBinding8 webViewBinding8) {
        this.webView = elmerioWebView;
        this.owner = webViewBinding8;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int contentHeight = webView.getContentHeight();
        float collapsedHeight = DisplayUtils.scaleByDensity(webView, DisplayUtils.dpToPx(100f));
        if (contentHeight == 0 || !((float) webView.getHeight() > collapsedHeight) || !webView.getSettingsManager().isAutoHeightEnabled()) {
            return;
        }
        webView.post(new WebViewHeightUpdater(this.owner, webView, collapsedHeight, 2));
    }
}
