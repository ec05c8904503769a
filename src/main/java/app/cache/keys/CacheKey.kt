/*
 * Defines a parcelable cache key made of a key string plus string extras; the one-argument
 * constructor creates a key with no extras.
 */
package app.cache.keys

import android.os.Parcel
import android.os.Parcelable
import app.models.TypedParcelCreator
import kotlin.collections.emptyMap

data class CacheKey(val key: String, val extras: Map<String, String>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    constructor(s: String) : this(s, emptyMap())

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    /**
     * Writes the key, then the entry count, then each entry as key followed by value, so a reader
     * must consume them in this order; empty extras write only a count of 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        val iterator: Iterator<Map.Entry<String, String>> = extras.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val key = next.key
            val value = next.value
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = TypedParcelCreator(24)
    }
}
