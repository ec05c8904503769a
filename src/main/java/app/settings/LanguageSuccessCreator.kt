/*
 * Rebuilds an OnGetLanguageSuccess from a Parcel by first reading the presence flag that its
 * writeToParcel wrote, giving a null language when the flag is 0.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageSuccessCreator : Parcelable.Creator<OnGetLanguageSuccess> {

    override fun createFromParcel(source: Parcel): OnGetLanguageSuccess {
        val SupportedCREATOR = SchemaModel.Supported.CREATOR
        return OnGetLanguageSuccess(if (source.readInt() == 0) null else SupportedCREATOR.createFromParcel(source))
    }

    override fun newArray(size: Int): Array<OnGetLanguageSuccess?> = kotlin.arrayOfNulls(size)
}
