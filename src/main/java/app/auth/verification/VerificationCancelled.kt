package app.auth.verification

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

/**
 * The user left the code verification. Carries no data; one placeholder int is parcelled.
 */
object VerificationCancelled : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VerificationCancelled> = TypedParcelCreator(28)
}
