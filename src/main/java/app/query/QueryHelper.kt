/*
 * A callback-style query contract: the caller passes a URI and optional selection, sort and
 * projection arguments, which default to null, and gets a possibly null Cursor in block.
 */
package app.query

import android.database.Cursor

interface AppConfig2 {

    fun query(uri: String, selectionArgs: Array<String>? = null, sortOrder: String? = null, projection: Array<out String>? = null, selection: String? = null, queryArgs: String? = null, cancellationSignal: String? = null, callingPackage: String? = null, block: (Cursor?) -> Unit)
}
