/*
 * Routes two payment sheet events to its web view. A finished activity result goes to the web
 * view's pending file chooser callback, and a swipe refresh reloads the page. Both do nothing when
 * the binding or web view is absent.
 */
package app.payment.sheet;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment;
import com.elmerio.views.ElmerioWebView;

import app.databinding2.AbstractAdsBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PaymentSheetCallbacks
implements ActivityResultCallback<Object>,
SwipeRefreshLayout.OnRefreshListener {
    public final PaymentSheetFragment fragment;

    public PaymentSheetCallbacks(PaymentSheetFragment paymentSheetFragment) {
        this.fragment = paymentSheetFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult)object;
        AbstractAdsBinding binding = (AbstractAdsBinding)this.fragment.binding;
        if (binding != null) {
            ElmerioWebView webView = binding.webView;
            if (webView != null) {
                int resultCode = activityResult.getResultCode();
                ValueCallback fileCallback = webView.fileCallback;
                if (fileCallback != null) {
                    // parseResult turns the result code and data into the chosen file URIs, or
                    // into null when nothing was picked, which the page receives as a cancelled
                    // choice.
                    fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.getData()));
                }
                // Cleared after one use, so a later result cannot answer an old file request.
                webView.fileCallback = null;
            }
        }
    }

    @Override
    public void onRefresh() {
        AbstractAdsBinding binding = (AbstractAdsBinding)this.fragment.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
