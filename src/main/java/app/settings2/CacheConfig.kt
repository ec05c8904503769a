/*
 * Holds a JsonCache together with the CacheKey it is paired with.
 */
package app.settings2

import app.storage.CacheKey
import app.storage.JsonCache

internal class CacheConfig(val baseCache: JsonCache, val cacheType: CacheKey)
