package events

import android.os.Parcel
import app.data.UiAction

/** Sent to the parent by the article screen: true while an article is on screen, false when it goes. */
data class ArticleShownEvent(val value: Boolean) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (value) 1 else 0)
    }
}
