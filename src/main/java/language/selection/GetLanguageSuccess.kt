/*
 * Navigation event carrying a chosen supported language, which is the only thing it writes to a
 * parcel.
 */
package language.selection

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.appArchitecture.SchemaModel

data class GetLanguageSuccess(
    val supported: SchemaModel.Supported,
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This layout must match the creator, which reads the same language back.
        supported.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetLanguageSuccess> = LanguageSupportedCreator()
    }
}
