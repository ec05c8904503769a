package app.views.listeners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of a toast message; CustomToast picks its icon and color by ordinal. Parcelled by name,
 * as TypedParcelCreator's ActionType branch reads it.
 */
@Parcelize
enum class ActionType : Parcelable {
    SUCCESS,
    INFO,
    DANGER
}
