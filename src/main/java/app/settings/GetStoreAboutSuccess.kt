/*
 * Carries a list of StoreAbout entries as a navigation action that can be parceled. Two instances
 * are equal when their lists hold equal elements in the same order, and the hash is taken from
 * that same list. In the parcel it is written as a count followed by each entry.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.StoreAbout
import m3.ParcelCreator

class GetStoreAboutSuccess(
    val storeAboutList: ArrayList<StoreAbout>
) : BaseNavigationAction(), Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is GetStoreAboutSuccess -> return false
            storeAboutList != other.storeAboutList -> return false
        }

        return true
    }

    override fun hashCode(): Int = storeAboutList.hashCode()

    override fun toString(): String {
        return "GetStoreAboutSuccess(" +
                "storeAboutList=$storeAboutList" +
                ")"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The count goes first so a reader knows how many entries to read back; an empty list
        // writes only 0.
        dest.writeInt(storeAboutList.size)
        storeAboutList.forEach { storeAbout ->
            storeAbout.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(18)
    }
}
