/*
 * Wraps the size guide page: inflate loads the layout, adds it to the parent when asked, and keeps
 * the FrameLayout root with the web view found under it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Views of a size guide page (size_guide_details): the web view that shows the guide.
 */
public final class SizeGuideDetailsBinding implements ViewBinding {
    public final FrameLayout root;
    public final ElmerioWebView webView;

    public SizeGuideDetailsBinding(FrameLayout root, ElmerioWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SizeGuideDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.size_guide_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a FrameLayout or the cast throws; a missing webView id leaves that
        // field null.
        return new SizeGuideDetailsBinding((FrameLayout) root, root.findViewById(R.id.webView));
    }
}
