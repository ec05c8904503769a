package com.elmerio.utils

/** Argument keys and request codes the screens share. */
object AppConst {
    /** The custom field a custom fields sheet lists. */
    const val CUSTOM_FIELD = "custom_field"

    /** The request for the storage permission a download asks for. */
    const val REQUEST_ENABLE_WRITE = 1012
}
