/*
 * Carries a nullable URL and an option name as a navigation action, with equality, hashing and
 * parcelling all based on both fields.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

class OnOrderOptionDateRedirect(
    val url: String?,
    val optionName: String
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnOrderOptionDateRedirect) return false
        if (url != other.url) return false
        if (optionName != other.optionName) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the fields in order with 31 as the multiplier. A null URL counts as 0, so the
        // hash then depends only on the name.
        var result = url?.hashCode() ?: 0
        result = 31 * result + optionName.hashCode()
        return result
    }
    override fun toString(): String  = "OnOrderOptionDateRedirect(url=$url, optionName=$optionName)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The URL is written first and the name second.
        dest.writeString(url)
        dest.writeString(optionName)
    }
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<OnOrderOptionDateRedirect> =
            TypedParcelCreator<OnOrderOptionDateRedirect>(13)
    }
}
