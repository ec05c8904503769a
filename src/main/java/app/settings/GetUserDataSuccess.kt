/*
 * Wraps one User as a parcelable navigation action; its equality and hash depend on the user
 * alone.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.User
import m3.ParcelCreator

class GetUserDataSuccess(
    val user: User
) : BaseNavigationAction(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is GetUserDataSuccess -> return false
            user != other.user -> return false
        }

        return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String {
        return "GetUserDataSuccess(" +
                "user=$user" +
                ")"
    }

    /**
     * Only the user's own fields are written, with no header of its own, so a reader must read
     * this parcel directly as a User.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = user.writeToParcel(dest, flags)

    companion object {
        // Android looks up a static CREATOR field to rebuild Parcelable objects; @JvmField exposes
        // this companion value as that field.
        @JvmField
        val CREATOR = ParcelCreator(19)
    }
}
