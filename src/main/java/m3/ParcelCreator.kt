/*
 * Rebuilds the settings screen's success actions from a parcel; the kind fixed at construction
 * picks the class for both createFromParcel and newArray.
 */
package m3

import android.os.Parcel
import android.os.Parcelable
import app.settings.GetStoreAboutSuccess
import app.settings.GetUserDataSuccess
import app.settings.OnWalletDataSuccess
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.Wallet

/**
 * Shared creator of the settings screen's actions; [kind] selects the class. Each case reads what
 * that class's writeToParcel wrote.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        18 -> {
            // A count comes first, then that many StoreAbout records in order; a count of 2 reads
            // two records.
            val size = parcel.readInt()
            GetStoreAboutSuccess(ArrayList<StoreAbout>(size).apply { repeat(size) { add(StoreAbout.CREATOR.createFromParcel(parcel)) } })
        }
        19 -> GetUserDataSuccess(User.CREATOR.createFromParcel(parcel))
        else -> OnWalletDataSuccess(Wallet.createFromParcel(parcel))
    }

    /**
     * The array's element class follows kind as in createFromParcel; any kind other than 18 or 19
     * takes the wallet case.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        18 -> arrayOfNulls<GetStoreAboutSuccess>(size)
        19 -> arrayOfNulls<GetUserDataSuccess>(size)
        else -> arrayOfNulls<OnWalletDataSuccess>(size)
    } as Array<Any?>
}
