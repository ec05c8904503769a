/*
 * Holds a JsonCache in a plain internal wrapper.
 */
package wallet

import app.storage.JsonCache

internal class CacheWrapper(val baseCache: JsonCache)
