/*
 * Reads a web view fragment argument on each call: type 0 gives the url string, other codes the
 * close_webview flag, or null without arguments.
 */
package webview

import com.elmerio.features.store.externalLinks.ExternalLinksWebViewFragment

class FragmentArgumentProvider(
    private val fragment: ExternalLinksWebViewFragment,
    private val type: Int
) : Function0<Any?>
{

    override fun invoke(): Any? {
        return when(type) {
            0 -> fragment.arguments?.getString("url") as String
            else -> fragment.arguments?.getBoolean("close_webview")
        }
    }

}
