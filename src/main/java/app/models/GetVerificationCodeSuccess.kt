/*
 * Carries an AuthModel as a UI action; only the model is written to the parcel, and
 * TypedParcelCreator with type 0 rebuilds it.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import app.data.UiAction
import com.elmerio.models.AuthModel

data class GetVerificationCodeSuccess(val authModel: AuthModel) : UiAction() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    authModel.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetVerificationCodeSuccess> = TypedParcelCreator(0)
    }
}
