/*
 * Abstract binding holder for the web_view3 layout with an image, a divider view, a content
 * constraint layout and a web view. Its inflate methods return a WebViewBinding3 built from the
 * inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;

public abstract class AbstractWebPageBinding extends ViewDataBinding {
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ElmerioWebView webView;

    public static final int layoutId = 0;

    /**
     * The view passed as imageBackgroundColor is the one stored in dividerView; WebViewBinding3
     * supplies its second mapped slot here.
     */
    public AbstractWebPageBinding(DataBindingComponent bindingComponent,View view,ImageView imageView,View imageBackgroundColor,ConstraintLayout constraintLayout,ElmerioWebView elmerioWebView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.contentLayout = constraintLayout;
        this.dividerView = imageBackgroundColor;
        this.webView = elmerioWebView;
    }

    /** Inflates the web_view3 layout and binds its views. */
    public static AbstractWebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractWebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and attached only on request, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.web_view3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebViewBinding3(root);
    }
}
