package app.databinding2;

import android.view.View;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base for a web view with an icon, a text view and an extra view.
 */
public abstract class WebIconBinding extends f_2 {
    public final ElmerioWebView webView;
    public final ElmerioIcons iconView;
    public final View view;
    public final ElmerioTextView textView;

    public WebIconBinding(final b_2 bindingComponent, final View root, final ElmerioWebView webView, final ElmerioIcons iconView, final View view, final ElmerioTextView textView) {
        super(root, 0, bindingComponent);
        this.webView = webView;
        this.iconView = iconView;
        this.view = view;
        this.textView = textView;
    }
}
