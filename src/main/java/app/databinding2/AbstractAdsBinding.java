/*
 * Abstract data-binding holder for the store_ads_web layout that keeps final references to its ads
 * view, swipe-to-refresh layout and web view. Its static inflate methods inflate that layout and
 * wrap the root in the concrete StoreAdsWebBinding.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class AbstractAdsBinding extends ViewDataBinding {
    public final AppAdsView adsView;
    public static final int layoutId = 0;
    public final ElmerioWebView webView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public AbstractAdsBinding(DataBindingComponent bindingComponent, View view, AppAdsView appAdsView, ElmerioSwipeToRefreshLayout elmerioSwipeToRefreshLayout, ElmerioWebView elmerioWebView) {
        // The third argument is ViewDataBinding's count of observed local fields, so zero means no
        // observable field changes are tracked.
        super(bindingComponent, view, 0);
        this.adsView = appAdsView;
        this.refreshLayout = elmerioSwipeToRefreshLayout;
        this.webView = elmerioWebView;
    }

    /** Inflates the store_ads_web layout and binds its views. */
    public static AbstractAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters; attaching
        // happens separately below, so attachToParent true needs a non-null parent or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.store_ads_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StoreAdsWebBinding(root);
    }
}
