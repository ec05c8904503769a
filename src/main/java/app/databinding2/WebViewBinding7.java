/*
 * Abstract binding base holding a container, an icon and a web view. Its inflate methods create
 * the web_view9 layout and return a WebViewBinding9 built from the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class WebViewBinding7 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final ConstraintLayout container;
    public final ElmerioIcons icon;
    public final ElmerioWebView webView;

    /**
     * Arguments come as icon, container, webView, which differs from the field order.
     */
    public WebViewBinding7(DataBindingComponent bindingComponent, View root, ElmerioIcons icon, ConstraintLayout container, ElmerioWebView webView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.webView = webView;
    }

    /** Inflates the web_view9 layout and binds its views. */
    public static WebViewBinding7 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.web_view9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebViewBinding9(root);
    }
}
