package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

/**
 * States the cart screen's view model is set to.
 */
sealed class UiState : BaseNavigationAction() {

    /**
     * The cart was generated and saved. Carries no data; one placeholder int is parcelled.
     */
    object CartGenerated : UiState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CartGenerated> = TypedParcelCreator(11)
    }
}
