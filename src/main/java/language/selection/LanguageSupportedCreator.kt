/*
 * Rebuilds a language-success event by reading the supported language's own parcel form, the only
 * data the event writes.
 */
package language.selection

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageSupportedCreator : Parcelable.Creator<GetLanguageSuccess> {
    override fun createFromParcel(parcel: Parcel): GetLanguageSuccess =
        GetLanguageSuccess(SchemaModel.Supported.CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int): Array<GetLanguageSuccess?> = arrayOfNulls(size)
}
