package com.elmerio.features.store.productDetails.subControllers.customFields

/**
 * A screen host that downloads a custom field's file: [url] with its file [extension];
 * [registerForResult] asks again for the permissions the download needs.
 */
interface OnCustomFieldInteractionListener {
    fun onDownloadRequested(url: String, extension: String, registerForResult: (Array<String>) -> Unit)
}
