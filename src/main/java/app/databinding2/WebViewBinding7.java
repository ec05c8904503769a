package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Base class for the web view layout, holding the container, the icon and the web view.
 */
public abstract class WebViewBinding7 extends i2.f_2 {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ConstraintLayout container;
    public final ElmerioIcons icon;
    public final ElmerioWebView webView;

    public WebViewBinding7(i2.b_2 bindingComponent, View root, ElmerioIcons icon, ConstraintLayout container, ElmerioWebView webView) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.icon = icon;
        this.webView = webView;
    }
}
