package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Base class for the web view layout, holding the container, the icon and the web view.
 */
public abstract class WebViewBinding7 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ConstraintLayout container;
    public final ElmerioIcons icon;
    public final ElmerioWebView webView;

    public WebViewBinding7(DataBindingComponent bindingComponent, View root, ElmerioIcons icon, ConstraintLayout container, ElmerioWebView webView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.webView = webView;
    }
}
