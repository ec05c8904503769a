/*
 * Defines the navigation action for a successful login: writeToParcel delegates entirely to the
 * LoginModel's own writer, and CREATOR is a TypedParcelCreator built with argument 26.
 */
package app.auth.verification

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator
import com.elmerio.models.LoginModel

data class LoginSuccess(
    val loginModel: LoginModel
) : BaseNavigationAction() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        loginModel.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginSuccess> = TypedParcelCreator(26)
    }
}
