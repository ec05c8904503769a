/*
 * Defines the navigation action for a failed login: it parcels only its message string, and its
 * CREATOR is a TypedParcelCreator built with argument 25.
 */
package app.auth.verification

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

data class LoginFailure(
    val message: String
) : BaseNavigationAction() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginFailure> = TypedParcelCreator(25)
    }
}
