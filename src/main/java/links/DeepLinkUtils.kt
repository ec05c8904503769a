package links

import android.net.Uri

object DeepLinkUtils {
    /**
     * Reads [key] from the link's query, or from the link carried in its "adj_deep_link" parameter.
     */
    fun readValue(uri: Uri, key: String): String? =
        uri.getQueryParameter(key)
            ?: uri.getQueryParameter("adj_deep_link")?.let { Uri.parse(it).getQueryParameter(key) }
}
