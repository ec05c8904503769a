/*
 * The binding is built around a layout whose root is itself the web view, so getRoot and webView
 * return the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.ElmerioWebView

/** Views of the registration web page (fragment_registration_web_view): the web view alone. */
class FragmentRegistrationWebViewBinding(val webView: ElmerioWebView) : ViewBinding {

    override fun getRoot(): View = webView

    companion object {
        /**
         * The layout is inflated without attaching, so the parent only supplies layout params, and
         * it is added by hand when asked. A root of another type makes the cast throw
         * ClassCastException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegistrationWebViewBinding =
            FragmentRegistrationWebViewBinding(inflater.inflate(R.layout.fragment_registration_web_view, parent, false).also { if (attachToParent) parent?.addView(it) } as ElmerioWebView)
    }
}
