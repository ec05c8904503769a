package utils

import android.Manifest

/** What saving a downloaded or printed file asks for. */
val downloadPermissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
