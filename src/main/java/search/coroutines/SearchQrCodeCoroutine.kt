/*
 * Navigates to the QR-code screen inside the search tab's graph, passing a localized title under
 * arg_title. It does not suspend.
 */
package search.coroutines

import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.search.SearchFragment

fun searchQrCodeCoroutine(fragment: SearchFragment) {
    fragment.navigate(
        navId = R.id.mobileQRCodeFragment,
        args = bundleOf(
            "arg_title" to (fragment.getLanguageWords().mobileApp.strings as HashMap<*, *>)["title_qr_code"]
        ),
        currentTabNavId = R.id.search_graph
    )
}
