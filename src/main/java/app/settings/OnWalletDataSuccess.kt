/*
 * Wraps one Wallet as a parcelable navigation action; its equality and hash depend on the wallet
 * alone.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.Wallet
import m3.ParcelCreator

class OnWalletDataSuccess(
    val wallet: Wallet
) : BaseNavigationAction(), Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is OnWalletDataSuccess -> return false
            wallet != other.wallet -> return false
        }

        return true
    }

    override fun hashCode(): Int = wallet.hashCode()

    override fun toString(): String {
        return "OnWalletDataSuccess(" +
                "wallet=$wallet" +
                ")"
    }

    /**
     * This hands straight off to Wallet's own writer, so the parcel holds exactly a Wallet's
     * fields and nothing else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = wallet.writeToParcel(dest, flags)

    companion object {
        // This is the static CREATOR field that Android's Parcelable lookup needs, exposed to Java
        // through @JvmField.
        @JvmField
        val CREATOR = ParcelCreator(20)
    }
}
