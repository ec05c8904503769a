/*
 * Declares a web view, an icon, a plain view and a text view of the web_view_icon layout. The
 * inflate methods build that layout and return a WebViewIconBinding made from its root, adding it
 * to the parent only when asked.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class WebIconBinding extends ViewDataBinding {
    public final ElmerioWebView webView;
    public final ElmerioIcons iconView;
    public final View view;
    public final ElmerioTextView textView;

    public WebIconBinding(final DataBindingComponent bindingComponent, final View root, final ElmerioWebView webView, final ElmerioIcons iconView, final View view, final ElmerioTextView textView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.iconView = iconView;
        this.view = view;
        this.textView = textView;
    }

    /** Inflates the web_view_icon layout and binds its views. */
    public static WebIconBinding inflate(LayoutInflater inflater) {
        // Same as the full form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static WebIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // below.
        View root = inflater.inflate(R.layout.web_view_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebViewIconBinding(root);
    }
}
