/*
 * A navigation action holding an optional supported language, read back from a parcel by
 * LanguageSuccessCreator. Equality compares the language, and two null languages count as equal. A
 * null language hashes to 0.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.appArchitecture.SchemaModel

class OnGetLanguageSuccess(
    val lang: SchemaModel.Supported?
) : BaseNavigationAction(), Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is OnGetLanguageSuccess -> return false
            lang != other.lang -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        return lang?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OnGetLanguageSuccess(" +
                "lang=$lang" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 means a language follows and 0 means none. LanguageSuccessCreator reads this flag
        // first, so the order of flag then data must match on both sides.
        var i = if (lang == null) 0 else 1
        dest.writeInt(i)
        lang?.writeToParcel(dest, flags);
    }

    companion object {
        @JvmField
        val CREATOR = LanguageSuccessCreator()
    }
}
